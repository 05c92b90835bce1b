/*
 * Serializable value object for one medication, as returned by the search calls of the remote
 * interface. It holds a pharmacode, a name, a quantity, two floats, several short codes, package,
 * atccode and generics-group Strings, a Kompendium code and an order date. Search methods hand
 * back arrays of it, and getMedikamentByPharmacode returns a single instance. The class only
 * stores what its setters receive.
 */
package ct.rosei.presentation.valueobject;

import java.io.Serializable;

public class Medikament implements Serializable
{
      private String pharmacode;
      private String bezeichnung;
      private int menge;     
      private float pp;      
      private float ppm;      
      private String iks;  
      private short kk; 
      /**
       * Unlike BestellPos.setPackungsCode, setPackungscode stores any value unchanged. A code
       * copied from here into an order line is therefore replaced by thirteen zeros there unless
       * its length is 13.
       */
      private String packungscode;                
      private String atccode;      
      private String generikaGruppe;     

	/**
	 * lagerungsart, kompendiumscode, mutationsart and bestellDatum are not set by the constructor.
	 * The shorts start at 0, and getKompendiumscode and getBestellDatum return null, unlike the
	 * other String getters, which return an empty string until set.
	 */
	private short lagerungsart;
        private String kompendiumscode;
      
      	private short mutationsart;
      	private String bestellDatum;
        
        
        // ------------------------------------------------
        // constructor

        public Medikament() 
        {
          // Only the first ten fields receive defaults here, and the Strings among them start
          // empty.
          this.pharmacode = "";
          this.bezeichnung = "";
          this.menge = 0;
          this.pp = 0;
          this.ppm = 0;
          this.iks = "";
          this.kk = 0;
          this.packungscode = "";
          this.atccode = "";
          this.generikaGruppe = "";
        }
        
// ------------------------------------------------
        // get- und set-Methoden

        public String getPharmacode() 
        {
           return pharmacode;
        }
        public void setPharmacode(String value) 
        {
          this.pharmacode = value;
        }
        
        public void setBezeichnung(String value)
        {
          this.bezeichnung = value;
        }
        public String getBezeichnung() 
        {
          return bezeichnung;
        }
        
        public void setMenge(int value) 
        {
          this.menge = value;
        }
        public int getMenge() 
        {
          return menge;
        }
        
        public void setPp(float value) 
        {
          this.pp = value;
        }
        public float getPp() 
        {
          return pp;
        }
        
        public void setPpm(float value) 
        {
          this.ppm = value;
        }
        public float getPpm() 
        {
          return ppm;
        }
        
        public void setIks(String value) 
        {
          this.iks = value;
        }
        public String getIks() 
        {
          return iks;
        }
        
        public void setKk(short value) 
        {
          this.kk = value;
        }
        
        public void setPackungscode(String value){
            this.packungscode=value;
        }
        
        public String getPackungscode(){
            return packungscode;
        }
        
        public short getKk() 
        {
          return kk;
        }
        
        public void setAtccode(String value) 
        {
          this.atccode = value;
        }
        public String getAtccode() 
        {
          return atccode;
        }
        
        public void setGenerikaGruppe(String value) 
        {
          this.generikaGruppe = value;
        }
        public String getGenerikaGruppe() 
        {
          return generikaGruppe;
        }
        public void setLagerungsart(short value) 
        {
          this.lagerungsart = value;
        }
        public short getLagerungsart() 
        {
          return lagerungsart;
        }
        /**
         * The parameter shadows the field, so dropping the this qualifier would leave
         * kompendiumscode unchanged.
         */
        public void setKompendiumscode(String kompendiumscode) 
        {
          this.kompendiumscode = kompendiumscode;
        }
        public String getKompendiumscode() 
        {
          return kompendiumscode;
        }

	public void setMutationsart(short value) 
        {
	  this.mutationsart = value;
        }       
        public short getMutationsart() 
        {
	  return mutationsart;
        }         
                
	public void setBestellDatum(String value) 
        {
	  this.bestellDatum = value;
        }
        public String getBestellDatum() 
        {
	  return bestellDatum;
        }
        
 }
