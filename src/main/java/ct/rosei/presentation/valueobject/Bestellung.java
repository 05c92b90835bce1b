/*
 * Serializable value object for an order header: its number, the doctor and account it belongs to,
 * and a delivery type and a transmission status, each kept as a short code with a separate display
 * text. It also holds the order date and the transmission date as Strings. BestellPos lines refer
 * back to it through their order number. The remote interface reads and saves it whole, and status
 * and transmission date also have their own update calls there.
 */
package ct.rosei.presentation.valueobject;

import java.io.Serializable;

public class Bestellung implements Serializable
{
      private int bestellnr;
      private int arztnr;
      private int kontonr;
      /**
       * This short matches what updateBestellStatus takes. uebermittlungsstatusText is a separate
       * field, and no setter derives it from the short.
       */
      private short uebermittlungsstatus;
      /**
       * Both dates are Strings with no format enforced here, and the constructor leaves them empty
       * rather than null.
       */
      private String bestelldatum;      
      private short lieferungsArt;
      private String uebermittlungsdatum;
      private String lieferungsArtText;
      private String uebermittlungsstatusText;
      
        // ------------------------------------------------
        // constructor

        public Bestellung() 
        {
          // Every field starts at zero or an empty string, so getters on a fresh Bestellung never
          // return null.
          this.bestellnr = 0;
          this.arztnr = 0;
          this.kontonr = 0;
          this.uebermittlungsstatus = 0;
          this.bestelldatum = "";
          this.lieferungsArt = 0;
          this.uebermittlungsdatum = "";
          this.lieferungsArtText = "";
          this.uebermittlungsstatusText = "";
        }

        // ------------------------------------------------
        // get- und set-Methoden

        public int getBestellnr() 
        {
           return bestellnr;
        }
        public void setBestellnr(int value) 
        {
           this.bestellnr = value;
        }

        public void setArztnr(int value) 
        {
           this.arztnr = value;
        }
        public int getArztnr() 
        {
           return arztnr;
        }

        public void  setBestelldatum(String value) 
        {
           this.bestelldatum = value;
        }
        public String getBestelldatum() 
        {
           return bestelldatum;
        }

        public void setLieferungsArt(short value) 
        {
           this.lieferungsArt = value;
        }
        public short getLieferungsArt() 
        {
           return lieferungsArt;
        }

        public void setUebermittlungsstatus(short value) 
        {
           this.uebermittlungsstatus = value;
        }
        public short getUebermittlungsstatus() 
        {
           return uebermittlungsstatus;
        }

        public void setUebermittlungsdatum(String value) 
        {
           this.uebermittlungsdatum = value;
        }
        public String getUebermittlungsdatum() 
        {
           return uebermittlungsdatum;
        }

        /**
         * The parameter shadows the field, so the this qualifier is what makes the assignment
         * reach the field.
         */
        public void setKontonr(int kontonr)
        {
            this.kontonr = kontonr;
        }
        public int getKontonr()
        {
            return kontonr;
        }

        public void setLieferungsArtText(String value) 
        {
           this.lieferungsArtText = value;
        }
        public String getLieferungsArtText() 
        {
           return lieferungsArtText;
        }
        
      	/**
      	 * Like the delivery-type text, this text is stored as given and is not kept in step with
      	 * its short code.
      	 */
      	public void setUebermittlungsstatusText(String value) 
        {
           this.uebermittlungsstatusText = value;
        }
        public String getUebermittlungsstatusText() 
        {
           return uebermittlungsstatusText;
        }
 }
