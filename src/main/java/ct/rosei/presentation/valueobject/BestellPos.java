/*
 * Serializable value object for one line of an order: order and position numbers, product codes, a
 * name, a quantity, two float prices and a position type with a separate display text. It is
 * filled through plain setters, read through getters, and crosses the remote interface by value in
 * calls such as speichernBestellPos and loescheBestellPos. No serialVersionUID is declared, so the
 * JVM derives one from the class shape, and both ends of a remote call must use the same class.
 */
package ct.rosei.presentation.valueobject;

import java.io.Serializable;

public class BestellPos implements Serializable
{
      /**
       * bestellNr links this line to a Bestellung by number only; nothing here checks that the
       * order exists.
       */
      private int bestellNr;
      private int positionsNr;
      private String pharmaCode;
      private String packungsCode;
      private String bezeichnung;
      private short kkCode;
      private int bestellMenge;     
      private String iksCode;
      private float arztPreis;      
      private float publikumsPreis;      
      /**
       * positionsArt and positionsArtText are set independently, so the text does not change when
       * the int changes.
       */
      private int positionsArt; 
      private String positionsArtText;

      
      public BestellPos() 
      {
         this.bestellNr = 0;
         this.positionsNr = 0;
         this.pharmaCode = "";
         // Starts as an empty string, not the thirteen-zero placeholder, so getPackungsCode
         // returns "" until setPackungsCode has been called.
         this.packungsCode = "";
         this.bezeichnung = "";
         this.kkCode = 0;
         this.bestellMenge = 0;
         this.iksCode = "";
         this.arztPreis = 0;
         this.publikumsPreis = 0;
         this.positionsArt = 0; 
         this.positionsArtText = "";
      }

      public int getBestellNr() 
      {
         return bestellNr;
      }
      public void setBestellNr(int value) 
      {
         this.bestellNr = value;
      }

      
      public void setPositionsNr(int value)
      {
        this.positionsNr = value;
      }
      public int getPositionsNr() 
      {
          return positionsNr;
      }
      
      public void setPharmaCode(String value) 
      {
         this.pharmaCode = value;
      }
      public String getPharmaCode() 
      {
         return pharmaCode;
      }

      // Nur 13-stellige Codes werden übernommen, sonst Platzhalter aus Nullen
      public void setPackungsCode(String value) 
      {
        // Only the length is tested. Null, a 12-character or a 14-character value all become
        // thirteen zeros, while any 13-character value is kept as given, whether or not it
        // consists of digits.
        if (value == null || value.length() != 13)
        {
            this.packungsCode = "0000000000000";
        }
        else
        {
            this.packungsCode = value;
        }
      }
      public String getPackungsCode() 
      {
         return packungsCode;
      }

      public void setBezeichnung(String value) 
      {
         this.bezeichnung = value;
      }
      public String getBezeichnung() 
      {
         return bezeichnung;
      }
      
      /**
       * Prices are floats, so a value such as 12.35 is held only approximately, and sums over many
       * lines can drift by small amounts.
       */
      public void setPublikumsPreis(float value)
      {
        this.publikumsPreis = value;
      }
      public float getPublikumsPreis() 
      {
         return publikumsPreis;
      }
      
      public void setArztPreis(float value)
      {
        this.arztPreis = value;
      }
      public float getArztPreis() 
      {
         return arztPreis;
      }

      public void setIksCode(String value) 
      {
         this.iksCode = value;
      }
      public String getIksCode() 
      {
         return iksCode;
      }

      public void setKkCode(short value) 
      {
         this.kkCode = value;
      }
      public short getKkCode() 
      {
         return kkCode;
      }

      public void setBestellMenge(int value) 
      {
         this.bestellMenge = value;
      }
      public int getBestellMenge() 
      {
         return bestellMenge;
      }

      public void setPositionsArt(int value) 
      {
         this.positionsArt = value;
      }
      public int getPositionsArt() 
      {
         return positionsArt;
      }
      
      public void setPositionsArtText(String value) 
      {
         this.positionsArtText = value;
      }
      public String getPositionsArtText() 
      {
         return positionsArtText;
      }
 }
