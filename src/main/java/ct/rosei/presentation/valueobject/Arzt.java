/*
 * Serializable holder for a doctor's number, surname, first name and konkordatsNr, each set
 * through a plain setter. A new instance holds 0 and empty strings rather than null. The tests
 * expect the bean's lookups by number or by konkordatsNr to return null, not an empty Arzt, when
 * no doctor matches.
 */
package ct.rosei.presentation.valueobject;

import java.io.Serializable;

/**
 * Doctor record returned by getArzt and getArztByKonkordatsNr.
 */
public class Arzt implements Serializable
{
	private int arztnr;
	private String name;
	private String vorname;
	private String konkordatsNr;

	// ------------------------------------------------
	// constructor

	public Arzt()
	{
		this.arztnr = 0;
		this.name = "";
		this.vorname = "";
		this.konkordatsNr = "";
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

	public void setName(String value)
	{
		this.name = value;
	}
	public String getName()
	{
		return name;
	}

	public void setVorname(String value)
	{
		this.vorname = value;
	}
	public String getVorname()
	{
		return vorname;
	}

	public void setKonkordatsNr(String value)
	{
		this.konkordatsNr = value;
	}
	public String getKonkordatsNr()
	{
		return konkordatsNr;
	}
}
