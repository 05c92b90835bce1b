/*
 * Serializable value object for one account of a doctor: account number and name, two supplier
 * account Strings, a password, short and int settings, an asasid String, and int fields named
 * defaultkonto and modus. It is read through getKonti, getDefaultKonto and getKontoByKundenIdBest
 * and written through speichereKonto and loescheKonto on the remote interface. The accessors store
 * values unchanged.
 */
package ct.rosei.presentation.valueobject;

import java.io.Serializable;

public class Konto implements Serializable
{
	private int arztnr;
	private int kontonr;     
	private String kontoname;   
	private String kontoNrLieferantBest;
	/**
	 * passwort is an ordinary non-transient field, so it is part of the serialized form sent with
	 * every Konto.
	 */
	private String passwort;
	/**
	 * rezeptfax and bestellungen are shorts, while the similarly named rezept and bestellung are
	 * ints. The setters take the matching type, so an int must be cast before calling
	 * setBestellungen.
	 */
	private short rezeptfax;      
	private short bestellungen;             
	private String asasid;      
	private int rezept;     
	private int bestellung;
	private int defaultkonto;                
	private int modus;
	private String kontoNrLieferantRez;
	
	// ------------------------------------------------
	// constructor
	
	public Konto() 
	{
		// kontoNrLieferantRez is the only field the constructor does not set, so
		// getKontoNrLieferantRez returns null, while kontoNrLieferantBest starts as an empty
		// string.
		this.arztnr = 0;
		this.kontonr = 0;
		this.kontoname = "";
		this.kontoNrLieferantBest = "";
		this.passwort = "";
		this.rezeptfax = 0;
		this.bestellungen = 0;
		this.asasid = "";
		this.rezept = 0;
		this.bestellung = 0; 
		this.defaultkonto = 0;
		this.modus = 0;
	}
	  
	// ------------------------------------------------
	// get- und set-Methoden
	
	public void setArztnr(int value) 
	{
		this.arztnr = value;
	}
	public int getArztnr() 
	{
		return arztnr;
	}
	
	public void setKontonr(int value) 
	{
		this.kontonr = value;
	}
	public int getKontonr() 
	{
		return kontonr;
	}
	
	public void setKontoname(String value) 
	{
		this.kontoname = value;
	}
	public String getKontoname() 
	{
		return kontoname;
	}
	
	public void setKontoNrLieferantBest(String value) 
	{
		this.kontoNrLieferantBest = value;
	}
	public String getKontoNrLieferantBest() 
	{
		return kontoNrLieferantBest;
	}
	
	public void setPasswort(String value) 
	{
		this.passwort = value;
	}
	public String getPasswort() 
	{
		return passwort;
	}
	
	public void setRezeptfax(short value) 
	{
		this.rezeptfax = value;
	}
	public short getRezeptfax() 
	{
  		return rezeptfax;
	}
	
	public void setAsasid(String value ) 
	{
  		this.asasid = value;
	}
	public String getAsasid() 
	{
  		return asasid;
	}
	
	public void setRezept(int value) 
	{
		this.rezept = value;
	}
	public int getRezept() 
	{
		return rezept;
	}
	
	public void setBestellung(int value) 
	{
		this.bestellung = value;
	}
	public int getBestellung() 
	{
		return bestellung;
	}
	
	public void setBestellungen(short value) 
	{
		this.bestellungen = value;
	}
	public short getBestellungen() 
	{
		return bestellungen;
	}
	  
	public void setDefaultkonto(int value) 
	{
		this.defaultkonto = value;
	}
	public int getDefaultkonto() 
	{
		return defaultkonto;
	}
	  
	public void setModus(int value) 
	{
		this.modus = value;
	}
	public int getModus() 
	{
		return modus;
	}
	  
	public void setKontoNrLieferantRez(String value) 
	{
		this.kontoNrLieferantRez = value;
	}
	public String getKontoNrLieferantRez() 
	{
		return kontoNrLieferantRez;
	}
}
