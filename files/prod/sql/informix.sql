-- Informix back-office database: the shops' load requests mirrored from Oracle ARM_REQUEST.
-- Plain SQL, run once by the database stand-in when it creates the database.

CREATE TABLE RETEK_ARM_REQUEST (REQUEST VARCHAR(10), SHOP VARCHAR(10), FILENAME VARCHAR(100), PORT VARCHAR(10),
  BACKOFFICE VARCHAR(40), STATUS VARCHAR(1), TIMESTAMP VARCHAR(30));
