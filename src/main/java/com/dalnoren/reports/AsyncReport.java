/*
 * Finishes a report print once a viewer reports back, by implementing the fiscal-document callback
 * and the AWT window events. The setters must supply the viewer, the XML data source, the fiscal
 * document, the report file name and the downstream listener before fireResult runs. fireResult
 * reads the second DocType and DocNumber elements of the data source's XML and either takes the
 * document's number or draws a new one, which it writes into the XML. It then fills and prints the
 * report, sends a response to the downstream listener, clears that listener and disposes the
 * viewer. windowClosed reports a cancellation only while a listener is still set, so it sends
 * nothing after fireResult has answered.
 */
package com.dalnoren.reports;

import com.dalnoren.reports.Jasper.ARMJRXmlDataSource;
import com.dalnoren.reports.Jasper.ARMJasperViewer;
import com.zentelio.cs.fiscaldocument.FiscalDocument;
import com.zentelio.cs.fiscaldocument.FiscalDocumentResponse;
import com.zentelio.cs.util.FiscalDocumentUtil;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Date;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AsyncReport implements WindowListener,FiscalDocumentEvent {

    /**
     * Receives the final response. A null value marks that the result has already been sent.
     */
    private FiscalDocumentEvent reportListener = null;
    private ARMJasperViewer viewStatus = null;
    /**
     * Its DOM is read for the number and rewritten before the fill, so the printed report carries
     * the number chosen here.
     */
    private ARMJRXmlDataSource jrxmldsSave = null;
    private FiscalDocument  fiscalDocument = null;
    private String reportFileNameSave = null;
    private String langDictionarySave = null;
    /**
     * fireResult replaces this with a new empty map before each fill, so a map given through setHm
     * never reaches the fill.
     */
    private HashMap hm;


    /**
     * When result is false, all work is skipped and the listener gets false with code 3. Example:
     * result true, the number "123" is already assigned and printing returns true, so the listener
     * gets true, number "123", code 1 and the current date.
     */
    public void fireResult(boolean result, FiscalDocumentResponse documentResponse) {

        boolean status = false;
        String docNum = "";
        FiscalDocumentResponse docResponse = new FiscalDocumentResponse();
        // The viewer is disabled here so it takes no more input while the number is drawn and the
        // report prints.
        viewStatus.setEnabled(false);
        if (result) {

            Document xmldoc = jrxmldsSave.getDocument();

            NodeList list = xmldoc.getElementsByTagName("DocType");
            // Index 1 takes the second DocType element. With fewer than two, keyElement is
            // null and the next call throws.
            Element keyElement = (Element)list.item(1);
            NodeList keyTextNodes = keyElement.getChildNodes();
            keyTextNodes.item(0).getNodeValue();

            // The first child of the second DocNumber element is the node overwritten below. If
            // that element has no child node, item(0) is null and setNodeValue throws.
            list = xmldoc.getElementsByTagName("DocNumber");
            keyElement = (Element)list.item(1);
            keyTextNodes = keyElement.getChildNodes();

            // A number already assigned is used as it is, and the XML DocNumber is left unchanged.
            if (this.getFiscalDocument().isDocNumAssigned()) {
                docNum = this.getFiscalDocument().getDocumentNumber();
            } else {
                FiscalDocument doc = this.getFiscalDocument();
                String sCN = doc.getCodeForCreditNoteDocumentType();
                String sVI = doc.getCodeForVatInvoiceDocumentType();
                String sTF = doc.getCodeForTaxFreeDocumentType();
                String sDD = doc.getCodeForDDTDocumentType();
                String docType = this.getFiscalDocument().getDocumentType();

                // VAT invoices and tax-free documents both draw from getNextVATNumber, so they
                // share one sequence. A type that matches none of the four codes leaves docNum
                // empty, and it goes on through the same path as a drawn number.
                FiscalDocumentUtil util = new FiscalDocumentUtil();
                if (docType.compareTo(sVI) == 0) {
                    docNum = util.getNextVATNumber();
                }
                else if (docType.compareTo(sTF) == 0) {
                    docNum = util.getNextVATNumber();
                }
                else if (docType.compareTo(sDD) == 0) {
                    docNum = util.getNextDDTNumber();
                }
                else if (docType.compareTo(sCN) == 0) {
                    docNum = util.getNextCreditNoteNumber();
                }
                // "-1" from the number generator is taken to mean that no number is available. The
                // XML is then left unchanged, and the branch below reports code 5 without
                // printing.
                if (docNum.compareTo("-1") != 0) {
                    keyTextNodes.item(0).setNodeValue(docNum);
                    keyTextNodes.item(0).getNodeValue();
                }
            }

            if (docNum.compareTo("-1") != 0) {
                hm = new HashMap();
                JasperPrint print = null;
                try {
                    // The fill reads the report file and the rewritten DOM. Passing true to
                    // printReport asks for the print dialog, and its boolean result becomes
                    // status.
                    print = JasperFillManager.fillReport(this.reportFileNameSave, hm, this.jrxmldsSave);

                    status = JasperPrintManager.printReport(print, true);
                } catch (JRException e) {
                    e.printStackTrace();
                    docResponse.setResponseStatusCode(2);
                }
            } else {
                docResponse.setResponseStatusCode(5);
                status = false;
            }
        }

        // Status is true only when printReport returned true, so a fill or print that did not
        // complete never reports success.
        if (status) {
            docResponse.setDocumentNumber(docNum);
            docResponse.setResponseStatusCode(0x01);
            docResponse.setFiscalDate(new Date());
            reportListener.fireResult(result, docResponse);
        } else {
            docResponse.setDocumentNumber("");
            docResponse.setError_message("Operation cancelled..");
            // A code set earlier, 5 when no number was available or 2 when the fill or print
            // failed, is kept. Otherwise the response is reported as cancelled with 3.
            if (docResponse.getResponseStatusCode() == 0x00) {
                docResponse.setResponseStatusCode(0x03);
            }
            reportListener.fireResult(false, docResponse);

        }

        // reset the event listener
        this.reportListener = null;
        // The listener is cleared before dispose, so if windowClosed runs for this viewer it finds
        // null and sends no second response.
        viewStatus.dispose();
    }

    public void windowActivated(WindowEvent e) {}

    /**
     * This path runs only when the window closes before fireResult has answered. The listener then
     * gets false with code 3, assuming a new response starts at code 0.
     */
    public void windowClosed(WindowEvent e) {
        if (this.reportListener != null) {
            FiscalDocumentResponse docResponse = new FiscalDocumentResponse();
            docResponse.setDocumentNumber("");
            docResponse.setError_message("Operation cancelled..");
            if (docResponse.getResponseStatusCode() == 0x00) {
                docResponse.setResponseStatusCode(0x03);
            }
            reportListener.fireResult(false, docResponse);

        }
    }

    public void windowClosing(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {}

    public void windowDeiconified(WindowEvent e) {}

    public void windowIconified(WindowEvent e) {}

    public void windowOpened(WindowEvent e) {

    }

  /**
   * return the fiscaldocument
   */
  public FiscalDocument getFiscalDocument() {
    return fiscalDocument;
  }

  /**
   * set the fiscaldocument object
   */
  public void setFiscalDocument(FiscalDocument document) {
    this.fiscalDocument = document;
  }

  public ARMJRXmlDataSource getJrxmldsSave() {
    return this.jrxmldsSave;
  }

  public void setJrxmldsSave(ARMJRXmlDataSource source) {
    this.jrxmldsSave = source;
  }


    public String getLangDictionarySave() {
        return this.langDictionarySave;
    }

    public String getReportFileNameSave() {
        return this.reportFileNameSave;
    }

    public FiscalDocumentEvent getReportListener() {
        return this.reportListener;
    }

    public ARMJasperViewer getViewStatus() {
        return this.viewStatus;
    }

    public void setLangDictionarySave(String string) {
        this.langDictionarySave = string;
    }

    public void setReportFileNameSave(String string) {
        this.reportFileNameSave = string;
    }

    public void setReportListener(FiscalDocumentEvent event) {
        this.reportListener = event;
    }

    public void setViewStatus(ARMJasperViewer viewer) {
        this.viewStatus = viewer;
    }

    /**
     * Holds the map from the latest fill, or whatever setHm stored, or null before either.
     */
    public HashMap getHm() {
        return this.hm;
    }

    public void setHm(HashMap map) {
        this.hm = map;
    }

}
