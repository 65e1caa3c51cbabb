package com.dalnoren.reports.receipt.decoding;

import com.dalnoren.reports.ArmReceiptDocConst;
import com.dalnoren.reports.receipt.DecodingMapConst;
import com.dalnoren.reports.receipt.serialize.ReceiptContainer;
import com.dalnoren.reports.receipt.serialize.ReceiptHeader;
import com.dalnoren.reports.receipt.serialize.ReceiptPay;
import com.dalnoren.reports.receipt.serialize.ReceiptRow;
import com.dalnoren.utils.ArmConfig;
import com.dalnoren.utils.AutoTracer;
import com.dalnoren.utils.MatrixMapper;
import com.dalnoren.utils.Tracer;

import java.util.Vector;

/**
 * <p>Classe astratta che disaccoppia logica di relativa alla decodifica
 * in documentContainer.class
 * 
 */
public abstract class ArmDecoder implements ArmDecoderInterface,ArmReceiptDocConst,DecodingMapConst {
	
	private ArmConfig config = new ArmConfig();
    protected int currPayN=0;
    protected int currRowN=0;

    private MatrixMapper matrix = null;
    protected Vector receipts = null;
    
    public ArmDecoder() {
        super();
    }
    
    /**
     * <p>Valorizza l'oggetto ReceiptContainer a partire dall'oggetto modello
     * Questa procedura e' costante per tutti i documenti.
     * Attraverso l'astrazione di <code>ArmDecoder</code> e' poi possibile interrogare
     * questa procedura indipendentemente dal tipo di decodificatore concreto
     * in uso</p>
     */
    public boolean createReceipt() {
        // Header, rows, then payments. Success only means the receipt at index 0 got at least one
        // row.
        boolean retVal = false;
        CreateReceiptHeader();
        CreateReceiptRows();
        CreateReceiptPays();
        retVal = !getReceipt().getRecRows().isEmpty();
        return retVal;
    }
   
    /**
     * <p>Metodi da implementare nelle classi concrete
     * operazioni generali di mapping campi tra gli oggetti CMS e l'oggetto receipt</p>
     */
    protected abstract void CreateReceiptHeader();
    protected abstract void CreateReceiptRows();
    protected abstract void CreateReceiptPays();

    /**
     * Each mapping is applied to the object that is current at that moment. The mapX methods set
     * the new header, row or pay as current before calling this, so getRecRow()/getRecPay() inside
     * the ret methods see the one being filled.
     */
    protected void doMatrix(Object toChange, String matrice[][]) {
        getMatrix().doMatrix(toChange, matrice, this);
    }

    public ArmConfig getConfig() {
        return config;
    }

    protected MatrixMapper getMatrix() {
        if (matrix == null) {
            matrix = new MatrixMapper();
        }
        return matrix;
    }


    /**
     * <p>Restituisce il receipt corrente, creandolo se non esiste</p>
     * @return ReceiptContainer
     */
    public ReceiptContainer getReceipt() {
        // Index 0 is the current receipt. It is created on first access, so getReceipt never
        // returns null here.
        if (getReceipts().isEmpty()) {
            receipts.add(0, new ReceiptContainer());
        }
        return (ReceiptContainer) getReceipts().get(0);
    }

    public Vector getReceipts() {
        if (receipts == null) {
            receipts = new Vector();
            receipts.clear();
        }
        return receipts;
    }

    protected Tracer getTracer() {
        Tracer tracer = null;
        if (tracer == null) {
            tracer = new AutoTracer(this);
        }
        return tracer;
    }
    
    /**
     * <p>configura la testata del documento</p>
     */
    protected void mapHead() {
        ReceiptHeader HD = getReceipt().getRecHead();
        getReceipt().setRecHead(HD);
        doMatrix(HD, RECEIPT_MAPPING_HEAD);
    }
    
    /**
     * <p>configura un pagamento</p>
     */
    protected void mapPay() {
        ReceiptPay PY = getReceipt().getNewRecPay();
        getReceipt().setRecPay(PY);
        doMatrix(getReceipt().getRecPay(), RECEIPT_MAPPING_PAY);
        // Setting at index size() appends the pay after all earlier ones.
        getReceipt().getRecPays().setRow(getReceipt().getRecPays().size(), getReceipt().getRecPay());
        // Incremented after mapping, so retPaymentProg sees 0 for the first pay, 1 for the second,
        // and so on. The counter is never reset, so it keeps counting across receipts of the same
        // decoder.
        currPayN++;
    }

    /**
     * <p>configura un record</p>
     */
    protected void mapRow() {
        ReceiptRow DT = getReceipt().getNewRecRow();
        getReceipt().setRecRow(DT);
        doMatrix(DT, RECEIPT_MAPPING_ROW);
        // Appends the row. currRowN is then incremented, giving 0-based row progressives; the
        // decoders that build several receipts reset it where one starts.
        getReceipt().getRecRows().setRow(getReceipt().getRecRows().size(), getReceipt().getRecRow());
        currRowN++;
    }

    protected void setMatrix(MatrixMapper mapper) {
        matrix = mapper;
    }

    /**
     * Replaces the current receipt at index 0, or inserts it when the list is empty. Other
     * receipts in the list are kept.
     */
    public void setReceipt(ReceiptContainer container) {
        if (!getReceipts().isEmpty()) {
            receipts.remove(0);
        }
        receipts.add(0, container);
    }

    /**
     * The given Vector is used as is. Later adds and removals act on the caller's list.
     */
    public void setReceipts(Vector vector) {
        receipts = vector;
    }
}
