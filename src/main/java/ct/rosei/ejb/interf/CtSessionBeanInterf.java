/*
 * Remote business interface of the session bean. Clients obtain it from CtSessionBeanHome.create()
 * and then read, search, save, update and delete patient, prescription, order, account, address
 * and medication records through it. Data crosses the wire as the Serializable value objects of
 * the valueobject package, so each argument and result is a copy, and changes made on one side do
 * not reach the other. Lists come back as raw Vectors and medication searches as Medikament
 * arrays. Every method declares both RemoteException and SQLException, so callers must handle
 * database errors as well as transport failures.
 */
package ct.rosei.ejb.interf;

import ct.rosei.presentation.valueobject.Adresse;
import ct.rosei.presentation.valueobject.Arzt;
import ct.rosei.presentation.valueobject.BestellPos;
import ct.rosei.presentation.valueobject.Bestellung;
import ct.rosei.presentation.valueobject.Konto;
import ct.rosei.presentation.valueobject.Medikament;
import ct.rosei.presentation.valueobject.Patient;
import ct.rosei.presentation.valueobject.Rezept;
import ct.rosei.presentation.valueobject.RezeptPos;
import ct.rosei.presentation.valueobject.Stammdaten;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;

public interface CtSessionBeanInterf extends EJBObject
{
	/**
	 * Ten String criteria come before the int doctor number, all positional and of the same type,
	 * so swapping two of them still compiles. The returned Vector is raw, so callers must cast
	 * each element.
	 */
	public Vector suchePatienten(String patient_Nachname, String patient_Vorname, String patient_GebDatum,
								String patient_Ort, String patient_PLZ, String patient_Kanton, 
									String patient_Email, String patient_Krankenvers, String patient_Unfallvers, 
										String patient_Strassenr, int arztnr) 
	throws RemoteException, SQLException;
	
	/**
	 * The Patient goes over as a serialized copy, so the int result is the only value this save
	 * hands back to the caller.
	 */
	public int speichernPatient(Patient patient) throws RemoteException, SQLException;
	
	/**
	 * Sorting and filtering travel as raw Hashtables, so the compiler does not check their key and
	 * value types; caller and server must agree on them. Hashtable rejects null keys and values,
	 * so an unused criterion must be left out rather than stored as null. getAlleRezepte and
	 * getBestellungen use the same pair.
	 */
	public Vector getRezepte(int pArztnr, Hashtable pSortierung, Hashtable pFilter) throws RemoteException, SQLException;

	public Vector getRezeptPos(int pRezeptnr) throws RemoteException, SQLException;

	/**
	 * holeNewPatientNr, holeNewRezeptNr and holeNewBestellNr take no argument, and each is its own
	 * remote round trip, separate from any save call that follows it.
	 */
	public int holeNewPatientNr() throws RemoteException, SQLException;

	public int holeNewRezeptNr() throws RemoteException, SQLException;

	public int holeNewBestellNr() throws RemoteException, SQLException;

	public Stammdaten stammDaten() throws RemoteException, SQLException;
	
	/**
	 * This call selects by patient number plus a boolean flag, whereas getInteraktionenNeu takes a
	 * Vector supplied by the caller instead of a patient number; both return raw Vectors.
	 */
	public Vector getInteraktionen(int pPatientnr, boolean pNurAktuelle) throws RemoteException, SQLException;
									  

	public Vector getInteraktionenNeu(Vector pRezepte) throws RemoteException, SQLException;
	
	/**
	 * Orders are selected by both a doctor number and an account number, with the same raw
	 * Hashtable sort and filter pair as getRezepte. getBestellPos takes only the sort table.
	 */
	public Vector getBestellungen(int pArztnr, int pKontonr, Hashtable pSortierung, Hashtable pFilter) throws RemoteException, SQLException;

	public Vector getBestellPos(int pBestellnr, Hashtable pSortierung) throws RemoteException, SQLException;

	/**
	 * Accounts and doctors can also be looked up by a String key (getDefaultKonto,
	 * getKontoByKundenIdBest, getArztByKonkordatsNr), and each such lookup returns one object
	 * rather than a Vector.
	 */
	public Konto getDefaultKonto(String pArztstammNr) throws RemoteException, SQLException;

	public Konto getKontoByKundenIdBest(String pKundenIdBestell) throws RemoteException, SQLException;

	public Vector getKonti(int pArztnr) throws RemoteException, SQLException;

	public Arzt getArzt(int pArztnr) throws RemoteException, SQLException;

	public Arzt getArztByKonkordatsNr(String pKonkordatsNr) throws RemoteException, SQLException;

	/**
	 * Address reads come in pairs: by account number they return a Vector, and by address number a
	 * single Adresse. Address deletes likewise take only the address number.
	 */
	public Vector getLieferadresse(int pKontonr) throws RemoteException, SQLException;

	public Adresse getLieferadresseByNr(int pAdressnr) throws RemoteException, SQLException;

	public Vector getRechnungadresse(int pKontonr) throws RemoteException, SQLException;

	public Adresse getRechnungadresseByNr(int pAdressnr) throws RemoteException, SQLException;
	
	public Patient holePatient(int pPatientnr, int pArztnr) throws RemoteException, SQLException;

	/**
	 * Medication searches return Medikament arrays rather than raw Vectors. The doctor number
	 * comes last in sucheMedikamenteDirektversand, sucheMedikamenteImVollstamm, sucheGenerika,
	 * sucheGleicherWirkstoff and sucheGleicheGruppe, but first in sucheMedikamenteImArztstamm, so
	 * check the argument order at each call.
	 */
	public Medikament[] sucheMedikamenteDirektversand(String pSuchString, boolean pNurLieferbar, int pArztnr) throws RemoteException, SQLException;

	public Medikament[] sucheMedikamenteImVollstamm(String pSuchString, boolean pNurLieferbar, int pArztnr) throws RemoteException, SQLException;

	public Medikament[] sucheMedikamenteImArztstamm(int pArztnr, String pSuchString, boolean pNurLieferbar) throws RemoteException, SQLException;

	public Medikament[] holeAlleMedikamenteImArztstamm(int pArztnr) throws RemoteException, SQLException;

	public Medikament[] sucheGenerika(String pPharmacode, String pGruppe, int pArztnr) throws RemoteException, SQLException;

	public Medikament[] sucheGleicherWirkstoff(String pAtc, int pArztnr) throws RemoteException, SQLException;

	public Medikament[] sucheGleicheGruppe(String pGruppe, int pArztnr) throws RemoteException, SQLException;

	public Medikament getMedikamentByPharmacode(String pPharmacode) throws RemoteException, SQLException;

	public Vector getAlleRezepte(int pArztnr, Hashtable pSortierung, Hashtable pFilter) throws RemoteException, SQLException;

	/**
	 * Saving a Rezept returns nothing, while the other speichern methods return an int, so a
	 * caller gets no value back from this save.
	 */
	public void speichernRezept(Rezept pRezept) throws RemoteException, SQLException;

	/**
	 * speichernRezeptPos and speichernBestellPos both take the position together with a boolean
	 * pKompLesen flag.
	 */
	public int speichernRezeptPos (RezeptPos pRezeptPos, boolean pKompLesen) throws RemoteException, SQLException;

	public int speichernBestellung (Bestellung pBestellung) throws RemoteException, SQLException;

	public int speichernBestellPos (BestellPos pBestellPos, boolean pKompLesen) throws RemoteException, SQLException;

	public int speichereKonto(Konto pKonto) throws RemoteException, SQLException;

	public int speichernLieferadresse(Adresse pAdresse) throws RemoteException, SQLException;

	public int speichernRechnungadresse(Adresse pAdresse) throws RemoteException, SQLException;
	
	/**
	 * The article Vectors are raw, so the signature does not fix their element type. The order or
	 * prescription number is passed separately from the list.
	 */
	public void speichereBestellteArtikel(Vector pArtikel, int pBestellNr) throws RemoteException, SQLException;

	public void speichereBestellteRezeptArtikel(Vector pArtikel, int pRezeptNr) throws RemoteException, SQLException;
	
	/**
	 * speichereArztstamm and loescheInArztstamm form a pair keyed by the pharmacode String and the
	 * doctor number.
	 */
	public void speichereArztstamm(String pPharmacode, int pArztnr) throws RemoteException, SQLException;

	/**
	 * Deletes for Patient, Rezept, RezeptPos, BestellPos and Konto take the whole value object,
	 * while orders and addresses are deleted by int number only.
	 */
	public void loeschePatient(Patient pPatient) throws RemoteException, SQLException;

	public void loescheRezept(Rezept pRezept) throws RemoteException, SQLException;

	public void loescheRezeptPos(RezeptPos pRezeptPos) throws RemoteException, SQLException;

	public void loescheBestellPos(BestellPos pBestellPos) throws RemoteException, SQLException;

	public void loescheBestellung(int pBestellnr) throws RemoteException, SQLException;

	public void loescheKonto(Konto pKonto) throws RemoteException, SQLException;

	public void loescheInArztstamm(String pPharmacode, int pArztnr) throws RemoteException, SQLException;

	public void loescheRechnungadresse(int pAdressnr) throws RemoteException, SQLException;

	public void loescheLieferadresse(int pAdressnr) throws RemoteException, SQLException;

	/**
	 * Status values are shorts, matching the short uebermittlungsstatus field in Bestellung.
	 */
	public void updateRezeptStatus(int pRezeptnr, short pStatus) throws RemoteException, SQLException;

	public void updateRezeptRechnungsNr(int pRezeptnr, int pRechnungsNr) throws RemoteException, SQLException;

	public void updateBestellStatus(int pBestellnr, short pStatus) throws RemoteException, SQLException;

	public void updatePasswort(String pPasswort, int pKontonr) throws RemoteException, SQLException;

	/**
	 * The two Uebermittlungsdatum updates take no date argument, so the caller does not supply the
	 * stored value.
	 */
	public void updateRezeptUebermittlungsdatum(int pRezeptnr) throws RemoteException, SQLException;

	public void updateBestellUebermittlungsdatum(int pBestellnr) throws RemoteException, SQLException;

	/**
	 * Returns only a String for a pharmacode, whereas getMedikamentByPharmacode returns a whole
	 * Medikament.
	 */
	public String holeKompendium(String pPharmacode) throws RemoteException, SQLException;
}
