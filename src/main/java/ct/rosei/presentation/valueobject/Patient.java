/*
 * Serializable value object holding one patient record: names, address parts, contact numbers, two
 * insurance fields with matching KV and UV numbers, short codes, a birth date String, and links to
 * a doctor by int number and by a patient number String. It is passed whole to speichernPatient
 * and loeschePatient and fetched by holePatient with a patient and a doctor number. Values of the
 * same kinds serve as criteria in suchePatienten. Every accessor stores and returns values
 * unchanged, with no validation.
 */
package ct.rosei.presentation.valueobject;

import java.io.Serializable;

public class Patient implements Serializable
{
	/**
	 * The constructor leaves patientnr at 0 until setPatientnr is called.
	 */
	private int patientnr;
	private String strassenr;
	private String vorname;
	private String name;                  
	/**
	 * plz is a String, so postcodes keep leading zeros and letters that an int would lose or
	 * reject.
	 */
	private String plz;
	private String ort;             
	private String kanton;
	private String email;
	private String krankenvers;
	private String unfallvers;
	private String titelfirmaheim;
	private String telefonPrivat;
	private String telefonGeschaeft;
	private String telefax;
	/**
	 * Because their first two letters are upper case, java.beans Introspector leaves these
	 * property names as KVNummer and UVNummer rather than lower-casing them. Expressions that
	 * reach them by property name must use that spelling.
	 */
	private String KVNummer;       
	private String UVNummer;
	private String land;
	/**
	 * arztpatientennr is a String separate from the int artznr. The field and its accessors are
	 * spelled artznr, so the bean property is artznr as well.
	 */
	private String arztpatientennr;
	private int artznr;
	/**
	 * sprache, geschlecht and anrede are short codes whose meanings are not defined in this class,
	 * and all three start at 0.
	 */
	private short sprache;
	private short geschlecht;          
	private short anrede;
	/**
	 * The birth date is a String with no format check here, matching the String patient_GebDatum
	 * criterion of suchePatienten.
	 */
	private String gebDat;
        /**
         * konkordatsNr is the only field the constructor does not set, so getKonkordatsNr returns
         * null until setKonkordatsNr runs, while every other String field starts empty.
         */
        private String konkordatsNr;
	    
	// ------------------------------------------------
	// constructor
	public Patient() 
	{
	    // Every other field gets zero or an empty string here, so getters on a fresh Patient
	    // return blanks rather than null.
	    this.patientnr = 0;
            this.strassenr = "";
            this.vorname = "";
            this.name = "";
            this.plz = "";
            this.ort = "";
            this.kanton = "";
            this.email = "";
            this.krankenvers = "";
            this.unfallvers = "";
            this.titelfirmaheim = "";
            this.telefonPrivat = "";
            this.telefonGeschaeft = "";
            this.telefax = "";
            this.KVNummer = "";  
            this.UVNummer = "";	
            this.land = "";	
            this.arztpatientennr = "";
            this.artznr = 0;
            this.sprache = 0;
            this.geschlecht = 0;  
            this.anrede = 0;    
            this.gebDat = "";	                     
	}
	
	// ------------------------------------------------
	// get- und set-Methoden
	public int getPatientnr(){
            return patientnr;
	}
	
	public void setPatientnr(int value){
            this.patientnr = value;
	}
	
	public void setName(String value) {
            this.name = value;
	}
	public String getName() {
            return name;
	}
	
	public void setVorname(String value) {
            this.vorname = value;
	}
	public String getVorname() {
            return vorname;
	}
	
	public void setStrassenr(String value) {
            this.strassenr = value;
	}
	public String getStrassenr() {
            return strassenr;
	}
	
	public void setGebDat(String value) {
            this.gebDat = value;
	}
	public String getGebDat() {
            return gebDat;
	}
	
	public void setPlz(String value) {
            this.plz = value;
	}
	public String getPlz() {
            return plz;
	}
	
	public void setOrt(String value) {
            this.ort = value;
	}
	public String getOrt() {
            return ort;
	}
	
	public void setKanton(String value) {
            this.kanton = value;
	}
	public String getKanton() {
            return kanton;
	}
	
	public void setGeschlecht(short value) {
            this.geschlecht = value;
	}
	public short getGeschlecht() {
            return geschlecht;
	}
	
	public void setEmail(String value) {
            this.email = value;
	}
	public String getEmail() {
            return email;
	}
	
	public void setKrankenvers(String value) {
            this.krankenvers = value;
	}
	public String getKrankenvers() {
            return krankenvers;
	}
	
	public void setUnfallvers(String value) {
            this.unfallvers = value;
	}
	public String getUnfallvers() {
            return unfallvers;
	}
	
	public void setAnrede(short value ) {
            this.anrede = value;
	}
	public short getAnrede() {
            return anrede;
	}

	public void setTitelfirmaheim(String value) {
            this.titelfirmaheim = value;
	}
	public String getTitelfirmaheim() {
            return titelfirmaheim;
	}
	
	public void setTelefonPrivat(String value) {
            this.telefonPrivat = value;
	}
	public String getTelefonPrivat() {
            return telefonPrivat;
	}
	
	public void setTelefonGeschaeft(String value) {
            this.telefonGeschaeft = value;
	}
	public String getTelefonGeschaeft() {
            return telefonGeschaeft;
	}
	
	public void setTelefax(String value) {
            this.telefax = value;
	}
	public String getTelefax() {
            return telefax;
	}
	
	public void setKVNummer(String value) {
            this.KVNummer = value;
	}
	public String getKVNummer() {
            return KVNummer;
	}
	
	public void setUVNummer(String value) {
            this.UVNummer = value;
	}
	public String getUVNummer() {
            return UVNummer;
	}
	
	public void setSprache(short value) {
            this.sprache = value;
	}
	public short getSprache() {
            return sprache;
	}
	
	public void setLand(String value) {
            this.land = value;
	}
	public String getLand() {
            return land;
	}
	
	public void setArztpatientennr(String value) {
            this.arztpatientennr = value;
	}
	public String getArztpatientennr() {
            return arztpatientennr;
	}
	
	public void setArtznr(int value) {
            this.artznr = value;
	}
	public int getArtznr() {
            return artznr;
	}

    public String getKonkordatsNr()
    {
        return konkordatsNr;
    }

    /**
     * The parameter shadows the field, so the this qualifier is needed; without it, the field
     * would stay unchanged.
     */
    public void setKonkordatsNr(String konkordatsNr)
    {
        this.konkordatsNr = konkordatsNr;
    }

}
