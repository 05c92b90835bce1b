/*
 * Serializable holder for one account address: its own number, the account number, and name,
 * street, postal code and place as strings. A new instance holds 0 and empty strings, so its
 * getters return no null until a setter stores one. The tests save addresses left at number 0 and
 * get a fresh number back, while resaving an address loaded by its number keeps that number.
 */
package ct.rosei.presentation.valueobject;

import java.io.Serializable;

/**
 * Delivery or invoice address of an account, exchanged through the get..., speichern... and
 * loesche... methods for Lieferadresse and Rechnungadresse.
 */
public class Adresse implements Serializable
{
	private int adressnr;
	private int kontonr;
	private String name;
	private String strasse;
	private String plz;
	private String ort;

	// ------------------------------------------------
	// constructor

	public Adresse()
	{
		this.adressnr = 0;
		this.kontonr = 0;
		this.name = "";
		this.strasse = "";
		this.plz = "";
		this.ort = "";
	}

	// ------------------------------------------------
	// get- und set-Methoden

	public void setAdressnr(int value)
	{
		this.adressnr = value;
	}
	public int getAdressnr()
	{
		return adressnr;
	}

	public void setKontonr(int value)
	{
		this.kontonr = value;
	}
	public int getKontonr()
	{
		return kontonr;
	}

	public void setName(String value)
	{
		this.name = value;
	}
	public String getName()
	{
		return name;
	}

	public void setStrasse(String value)
	{
		this.strasse = value;
	}
	public String getStrasse()
	{
		return strasse;
	}

	public void setPlz(String value)
	{
		this.plz = value;
	}
	public String getPlz()
	{
		return plz;
	}

	public void setOrt(String value)
	{
		this.ort = value;
	}
	public String getOrt()
	{
		return ort;
	}
}
