/*
 * Serves patients, prescriptions, orders, accounts, addresses, medications and interaction checks
 * through SQL on connections from Stammdaten.connDB(). Most public methods build a statement and
 * pass it to liste, ausfuehren or speichern. liste turns each result row into a value object by
 * calling the setters found by column label. schreiben does the reverse and chooses update or
 * insert by whether a row with the key values already exists. New keys come from the nummer
 * counter table through neueNummer, and line numbers of prescriptions and orders are
 * max(positionsnr) + 1 within their header. Caller-supplied sort and filter maps pass through
 * filtern, which checks each key against \w+ before it enters the SQL.
 */
package ct.rosei.ejb;

import ct.rosei.presentation.valueobject.Adresse;
import ct.rosei.presentation.valueobject.Arzt;
import ct.rosei.presentation.valueobject.BestellPos;
import ct.rosei.presentation.valueobject.Bestellung;
import ct.rosei.presentation.valueobject.Interaktion;
import ct.rosei.presentation.valueobject.Konto;
import ct.rosei.presentation.valueobject.Medikament;
import ct.rosei.presentation.valueobject.Patient;
import ct.rosei.presentation.valueobject.Rezept;
import ct.rosei.presentation.valueobject.RezeptPos;
import ct.rosei.presentation.valueobject.Stammdaten;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean behind CtSessionBeanInterf. Every connection comes from
 * Stammdaten.connDB() and is closed before the method returns. Rows and value objects are mapped
 * by name: a column is read into the setter and written from the getter whose property name is
 * the column name in any case.
 */
public class CtSessionBean implements SessionBean {

    /**
     * Base query for prescriptions. It ends in the doctor-number placeholder, so callers can only
     * append " and ..." conditions and an order clause. The left joins keep prescriptions without
     * a matching delivery, status or patient row, and coalesce turns the missing names into ''
     * instead of null. The patient columns are aliased to name, vorname and geburtsdatum so that
     * liste can match them to setters of those names.
     */
    private static final String REZEPT_SQL = "select r.*, coalesce(l.name, '') as lieferungantext,"
            + " coalesce(s.name, '') as uebermittlungsstatustext, coalesce(p.name, '') as name,"
            + " coalesce(p.vorname, '') as vorname, coalesce(p.gebdat, '') as geburtsdatum,"
            + " p.arztpatientennr from rezept r left join lieferungan l on l.code = r.lieferungan"
            + " left join status s on s.code = r.uebermittlungsstatus"
            + " left join patient p on p.patientnr = r.patientennr where r.arztnr = ?";

    /**
     * Its first placeholder is the doctor number inside the subquery, which is why medikamente
     * puts pArztnr ahead of the caller's values. The subquery yields null when the doctor never
     * ordered the pharmacode. The string ends in "where ", so a condition must always be appended.
     */
    private static final String MEDIKAMENT_SQL = "select m.*, (select max(b.bestelldatum)"
            + " from bestellung b join bestellpos p on p.bestellnr = b.bestellnr"
            + " where b.arztnr = ? and p.pharmacode = m.pharmacode) as bestelldatum"
            + " from medikament m where ";

    /**
     * Takes two values: the upper-cased search text with '%' for a prefix match on the name, and
     * the raw text for an exact pharmacode match. Example: "aspi" is bound as "ASPI%" and "aspi".
     */
    private static final String SUCHE = "(upper(m.bezeichnung) like ? or m.pharmacode = ?)";

    /**
     * Limits the result to the pharmacodes the doctor keeps in arztstamm. It takes the doctor
     * number once more, in addition to the one bound for the subquery of MEDIKAMENT_SQL.
     */
    private static final String IM_ARZTSTAMM =
            "m.pharmacode in (select pharmacode from arztstamm where arztnr = ?)";

    /**
     * The lifecycle callbacks do nothing: the bean has no instance fields, and every method opens
     * and closes its own connection.
     */
    public void ejbCreate() {
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    // ------------------------------------------------
    // Stammdaten und Nummern

    public Stammdaten stammDaten() throws SQLException {
        Stammdaten stammdaten = new Stammdaten();
        stammdaten.setup();
        return stammdaten;
    }

    /**
     * Each call commits a counter increment even if the number is never used afterwards, so the
     * numbers handed out may have gaps.
     */
    public int holeNewPatientNr() throws SQLException {
        return neueNummer("patient");
    }

    public int holeNewRezeptNr() throws SQLException {
        return neueNummer("rezept");
    }

    public int holeNewBestellNr() throws SQLException {
        return neueNummer("bestellung");
    }

    // ------------------------------------------------
    // Patienten

    public Vector suchePatienten(String patient_Nachname, String patient_Vorname, String patient_GebDatum,
            String patient_Ort, String patient_PLZ, String patient_Kanton, String patient_Email,
            String patient_Krankenvers, String patient_Unfallvers, String patient_Strassenr, int arztnr)
            throws SQLException {
        // spalten and kriterien are parallel arrays: the criterion at index i filters the column
        // at index i, so both must keep the same order and length.
        String[] spalten = {"name", "vorname", "gebdat", "ort", "plz", "kanton", "email", "krankenvers",
            "unfallvers", "strassenr"};
        String[] kriterien = {patient_Nachname, patient_Vorname, patient_GebDatum, patient_Ort, patient_PLZ,
            patient_Kanton, patient_Email, patient_Krankenvers, patient_Unfallvers, patient_Strassenr};
        StringBuffer sql = new StringBuffer("select * from patient where arztnr = ?");
        Vector parameter = new Vector();
        // The doctor number is the first parameter because the base query's only placeholder comes
        // before the appended conditions.
        parameter.add(arztnr);
        for (int i = 0; i < spalten.length; i++) {
            // Null or empty criteria are left out, so with all of them empty every patient of the
            // doctor is returned.
            if (kriterien[i] != null && kriterien[i].length() > 0) {
                // Column names come from the fixed array, and only the values are bound as
                // parameters. Matching is a case-insensitive prefix match: "mül" is bound as
                // "MÜL%".
                sql.append(" and upper(" + spalten[i] + ") like ?");
                parameter.add(kriterien[i].toUpperCase() + "%");
            }
        }
        sql.append(" order by patientnr");
        return liste(sql.toString(), Patient.class, parameter.toArray());
    }

    public int speichernPatient(Patient patient) throws SQLException {
        return speichern("patient", "patientnr", "patient", patient);
    }

    public Patient holePatient(int pPatientnr, int pArztnr) throws SQLException {
        // Both numbers must match, so asking for a patient of another doctor gives null.
        return (Patient) erstes(liste("select * from patient where patientnr = ? and arztnr = ?",
                Patient.class, pPatientnr, pArztnr));
    }

    public void loeschePatient(Patient pPatient) throws SQLException {
        // Deletes by patient number alone; the doctor number is not part of the condition.
        ausfuehren("delete from patient where patientnr = ?", pPatient.getPatientnr());
    }

    // ------------------------------------------------
    // Rezepte

    public Vector getRezepte(int pArztnr, Hashtable pSortierung, Hashtable pFilter) throws SQLException {
        // Only prescriptions with status 0 are listed. The condition is added before filtern
        // appends the filters and the order clause.
        return rezepte(REZEPT_SQL + " and r.uebermittlungsstatus = 0", pArztnr, pSortierung, pFilter);
    }

    public Vector getAlleRezepte(int pArztnr, Hashtable pSortierung, Hashtable pFilter) throws SQLException {
        return rezepte(REZEPT_SQL, pArztnr, pSortierung, pFilter);
    }

    private Vector rezepte(String sql, int pArztnr, Hashtable pSortierung, Hashtable pFilter)
            throws SQLException {
        Vector parameter = new Vector();
        // The doctor number goes first to match REZEPT_SQL's placeholder, and filtern appends the
        // filter values after it in placeholder order.
        parameter.add(pArztnr);
        return liste(filtern(sql, "r.", pFilter, pSortierung, "rezeptnr", parameter), Rezept.class,
                parameter.toArray());
    }

    public Vector getRezeptPos(int pRezeptnr) throws SQLException {
        return liste("select * from rezeptpos where rezeptnr = ? order by positionsnr", RezeptPos.class,
                pRezeptnr);
    }

    public void speichernRezept(Rezept pRezept) throws SQLException {
        // The key is not returned here, but speichern writes a newly drawn number back into
        // pRezept through its setter.
        speichern("rezept", "rezeptnr", "rezept", pRezept);
    }

    public int speichernRezeptPos(RezeptPos pRezeptPos, boolean pKompLesen) throws SQLException {
        // With pKompLesen the line's medication fields are first overwritten from table
        // medikament. Returns the line's positionsnr.
        return speichernPosition("rezeptpos", "rezeptnr", pRezeptPos, pKompLesen);
    }

    public void speichereBestellteRezeptArtikel(Vector pArtikel, int pRezeptNr) throws SQLException {
        speichereArtikel(pArtikel, "rezeptpos", "rezeptnr", RezeptPos.class, pRezeptNr);
    }

    public void loescheRezept(Rezept pRezept) throws SQLException {
        // The lines are deleted before the header, each statement on its own connection.
        ausfuehren("delete from rezeptpos where rezeptnr = ?", pRezept.getRezeptnr());
        ausfuehren("delete from rezept where rezeptnr = ?", pRezept.getRezeptnr());
    }

    public void loescheRezeptPos(RezeptPos pRezeptPos) throws SQLException {
        ausfuehren("delete from rezeptpos where rezeptnr = ? and positionsnr = ?", pRezeptPos.getRezeptNr(),
                pRezeptPos.getPositionsNr());
    }

    public void updateRezeptStatus(int pRezeptnr, short pStatus) throws SQLException {
        ausfuehren("update rezept set uebermittlungsstatus = ? where rezeptnr = ?", pStatus, pRezeptnr);
    }

    public void updateRezeptRechnungsNr(int pRezeptnr, int pRechnungsNr) throws SQLException {
        ausfuehren("update rezept set rechnungsnr = ? where rezeptnr = ?", pRechnungsNr, pRezeptnr);
    }

    public void updateRezeptUebermittlungsdatum(int pRezeptnr) throws SQLException {
        // The date is bound as text in the yyyy-mm-dd form produced by heute().
        ausfuehren("update rezept set uebermittlungsdatum = ? where rezeptnr = ?", heute(), pRezeptnr);
    }

    // ------------------------------------------------
    // Bestellungen

    public Vector getBestellungen(int pArztnr, int pKontonr, Hashtable pSortierung, Hashtable pFilter)
            throws SQLException {
        // Parameters follow the order of the placeholders: doctor, then account, then whatever
        // filtern appends.
        Vector parameter = new Vector();
        parameter.add(pArztnr);
        parameter.add(pKontonr);
        // The left joins with coalesce give '' for a missing delivery type or status name, so
        // orders without such a row are still listed.
        String sql = "select b.*, coalesce(l.name, '') as lieferungsarttext,"
                + " coalesce(s.name, '') as uebermittlungsstatustext from bestellung b"
                + " left join lieferungsart l on l.code = b.lieferungsart"
                + " left join status s on s.code = b.uebermittlungsstatus where b.arztnr = ? and b.kontonr = ?";
        return liste(filtern(sql, "b.", pFilter, pSortierung, "bestellnr", parameter), Bestellung.class,
                parameter.toArray());
    }

    public Vector getBestellPos(int pBestellnr, Hashtable pSortierung) throws SQLException {
        Vector parameter = new Vector();
        parameter.add(pBestellnr);
        String sql = "select p.*, coalesce(a.name, '') as positionsarttext from bestellpos p"
                + " left join bestellposart a on a.code = p.positionsart where p.bestellnr = ?";
        // The empty Hashtable means no filter, only the order clause, which always ends with
        // p.positionsnr.
        return liste(filtern(sql, "p.", new Hashtable(), pSortierung, "positionsnr", parameter),
                BestellPos.class, parameter.toArray());
    }

    public int speichernBestellung(Bestellung pBestellung) throws SQLException {
        return speichern("bestellung", "bestellnr", "bestellung", pBestellung);
    }

    public int speichernBestellPos(BestellPos pBestellPos, boolean pKompLesen) throws SQLException {
        return speichernPosition("bestellpos", "bestellnr", pBestellPos, pKompLesen);
    }

    public void speichereBestellteArtikel(Vector pArtikel, int pBestellNr) throws SQLException {
        speichereArtikel(pArtikel, "bestellpos", "bestellnr", BestellPos.class, pBestellNr);
    }

    public void loescheBestellPos(BestellPos pBestellPos) throws SQLException {
        ausfuehren("delete from bestellpos where bestellnr = ? and positionsnr = ?", pBestellPos.getBestellNr(),
                pBestellPos.getPositionsNr());
    }

    public void loescheBestellung(int pBestellnr) throws SQLException {
        // The lines are removed before the header, each on its own connection.
        ausfuehren("delete from bestellpos where bestellnr = ?", pBestellnr);
        ausfuehren("delete from bestellung where bestellnr = ?", pBestellnr);
    }

    public void updateBestellStatus(int pBestellnr, short pStatus) throws SQLException {
        ausfuehren("update bestellung set uebermittlungsstatus = ? where bestellnr = ?", pStatus, pBestellnr);
    }

    public void updateBestellUebermittlungsdatum(int pBestellnr) throws SQLException {
        ausfuehren("update bestellung set uebermittlungsdatum = ? where bestellnr = ?", heute(), pBestellnr);
    }

    // ------------------------------------------------
    // Konten, Aerzte, Adressen

    public Vector getKonti(int pArztnr) throws SQLException {
        return liste("select * from konto where arztnr = ? order by kontonr", Konto.class, pArztnr);
    }

    public Konto getDefaultKonto(String pArztstammNr) throws SQLException {
        // When several accounts are marked as default, the one with the lowest kontonr is
        // returned; null when there is none.
        return (Konto) erstes(liste("select * from konto where arztnr = ? and defaultkonto = 1 order by kontonr",
                Konto.class, pArztstammNr));
    }

    public Konto getKontoByKundenIdBest(String pKundenIdBestell) throws SQLException {
        // Returns the account with the lowest kontonr whose kontonrlieferantbest equals the id, or
        // null.
        return (Konto) erstes(liste("select * from konto where kontonrlieferantbest = ? order by kontonr",
                Konto.class, pKundenIdBestell));
    }

    public int speichereKonto(Konto pKonto) throws SQLException {
        return speichern("konto", "kontonr", "konto", pKonto);
    }

    public void loescheKonto(Konto pKonto) throws SQLException {
        ausfuehren("delete from konto where kontonr = ?", pKonto.getKontonr());
    }

    public void updatePasswort(String pPasswort, int pKontonr) throws SQLException {
        ausfuehren("update konto set passwort = ? where kontonr = ?", pPasswort, pKontonr);
    }

    public Arzt getArzt(int pArztnr) throws SQLException {
        // Null when no doctor has this number.
        return (Arzt) erstes(liste("select * from arzt where arztnr = ?", Arzt.class, pArztnr));
    }

    public Arzt getArztByKonkordatsNr(String pKonkordatsNr) throws SQLException {
        // Returns the doctor with the lowest arztnr for this number, or null.
        return (Arzt) erstes(liste("select * from arzt where konkordatsnr = ? order by arztnr", Arzt.class,
                pKonkordatsNr));
    }

    public Vector getLieferadresse(int pKontonr) throws SQLException {
        return adressen("lieferadresse", "kontonr", pKontonr);
    }

    public Adresse getLieferadresseByNr(int pAdressnr) throws SQLException {
        return (Adresse) erstes(adressen("lieferadresse", "adressnr", pAdressnr));
    }

    public int speichernLieferadresse(Adresse pAdresse) throws SQLException {
        // Keys drawn for key 0 come from the counter "adresse", which invoice addresses use too.
        return speichern("lieferadresse", "adressnr", "adresse", pAdresse);
    }

    public void loescheLieferadresse(int pAdressnr) throws SQLException {
        ausfuehren("delete from lieferadresse where adressnr = ?", pAdressnr);
    }

    public Vector getRechnungadresse(int pKontonr) throws SQLException {
        return adressen("rechnungadresse", "kontonr", pKontonr);
    }

    public Adresse getRechnungadresseByNr(int pAdressnr) throws SQLException {
        return (Adresse) erstes(adressen("rechnungadresse", "adressnr", pAdressnr));
    }

    public int speichernRechnungadresse(Adresse pAdresse) throws SQLException {
        return speichern("rechnungadresse", "adressnr", "adresse", pAdresse);
    }

    public void loescheRechnungadresse(int pAdressnr) throws SQLException {
        ausfuehren("delete from rechnungadresse where adressnr = ?", pAdressnr);
    }

    private Vector adressen(String tabelle, String spalte, int nummer) throws SQLException {
        // tabelle and spalte are concatenated into the SQL, and every caller in this class passes
        // literals.
        return liste("select * from " + tabelle + " where " + spalte + " = ? order by adressnr", Adresse.class,
                nummer);
    }

    // ------------------------------------------------
    // Medikamente

    public Medikament[] sucheMedikamenteImVollstamm(String pSuchString, boolean pNurLieferbar, int pArztnr)
            throws SQLException {
        // The search text is bound twice: upper-cased with '%' for the name, and as given for the
        // pharmacode. A null pSuchString fails on toUpperCase.
        return medikamente(pArztnr, SUCHE + lieferbar(pNurLieferbar), pSuchString.toUpperCase() + "%",
                pSuchString);
    }

    public Medikament[] sucheMedikamenteDirektversand(String pSuchString, boolean pNurLieferbar, int pArztnr)
            throws SQLException {
        // Only medications flagged direktversand = 1 are searched.
        return medikamente(pArztnr, "m.direktversand = 1 and " + SUCHE + lieferbar(pNurLieferbar),
                pSuchString.toUpperCase() + "%", pSuchString);
    }

    public Medikament[] sucheMedikamenteImArztstamm(int pArztnr, String pSuchString, boolean pNurLieferbar)
            throws SQLException {
        // pArztnr is passed here for IM_ARZTSTAMM, and medikamente prepends it once more for the
        // subquery. The resulting parameter order is doctor, doctor, pattern, code.
        return medikamente(pArztnr, IM_ARZTSTAMM + " and " + SUCHE + lieferbar(pNurLieferbar), pArztnr,
                pSuchString.toUpperCase() + "%", pSuchString);
    }

    public Medikament[] holeAlleMedikamenteImArztstamm(int pArztnr) throws SQLException {
        return medikamente(pArztnr, IM_ARZTSTAMM, pArztnr);
    }

    public Medikament[] sucheGenerika(String pPharmacode, String pGruppe, int pArztnr) throws SQLException {
        // Medications of the same generic group, excluding the given pharmacode itself.
        return medikamente(pArztnr, "m.generikagruppe = ? and m.pharmacode <> ?", pGruppe, pPharmacode);
    }

    public Medikament[] sucheGleicherWirkstoff(String pAtc, int pArztnr) throws SQLException {
        return medikamente(pArztnr, "m.atccode = ?", pAtc);
    }

    public Medikament[] sucheGleicheGruppe(String pGruppe, int pArztnr) throws SQLException {
        // Prefix match on the ATC code: "AB" matches "AB12" and every other code that starts with
        // AB.
        return medikamente(pArztnr, "m.atccode like ?", pGruppe + "%");
    }

    public Medikament getMedikamentByPharmacode(String pPharmacode) throws SQLException {
        // A plain select without the order-date subquery, so no bestelldatum column reaches the
        // object.
        return (Medikament) erstes(liste("select * from medikament where pharmacode = ?", Medikament.class,
                pPharmacode));
    }

    public void speichereArztstamm(String pPharmacode, int pArztnr) throws SQLException {
        // Deleting first keeps at most one row per doctor and pharmacode. The delete and the
        // insert run on separate connections.
        loescheInArztstamm(pPharmacode, pArztnr);
        ausfuehren("insert into arztstamm (arztnr, pharmacode) values (?, ?)", pArztnr, pPharmacode);
    }

    public void loescheInArztstamm(String pPharmacode, int pArztnr) throws SQLException {
        ausfuehren("delete from arztstamm where arztnr = ? and pharmacode = ?", pArztnr, pPharmacode);
    }

    public String holeKompendium(String pPharmacode) throws SQLException {
        Connection con = verbinden();
        try {
            // Null when the pharmacode has no medication row or no matching kompendium row.
            return (String) einzelwert(con, "select k.kompendiumstext from kompendium k join medikament m"
                    + " on m.kompendiumscode = k.kompendiumscode where m.pharmacode = ?", pPharmacode);
        } finally {
            con.close();
        }
    }

    /**
     * The medications that meet the condition, ordered by name, each with the latest order date of
     * the doctor's orders that hold it.
     */
    private Medikament[] medikamente(int pArztnr, String bedingung, Object... werte) throws SQLException {
        // Slot 0 holds the doctor number for the subquery of MEDIKAMENT_SQL, and the caller's
        // values follow in order. For example, sucheGleicherWirkstoff yields {pArztnr, pAtc}.
        Object[] parameter = new Object[werte.length + 1];
        parameter[0] = pArztnr;
        System.arraycopy(werte, 0, parameter, 1, werte.length);
        Vector liste = liste(MEDIKAMENT_SQL + bedingung + " order by m.bezeichnung", Medikament.class, parameter);
        // The typed array argument makes toArray return a Medikament[], so the cast succeeds.
        return (Medikament[]) liste.toArray(new Medikament[0]);
    }

    private static String lieferbar(boolean pNurLieferbar) {
        return pNurLieferbar ? " and m.lieferbar = 1" : "";
    }

    // ------------------------------------------------
    // Interaktionen

    public Vector getInteraktionen(int pPatientnr, boolean pNurAktuelle) throws SQLException {
        // With pNurAktuelle, only prescriptions whose gueltigkeitsdatum is on or after today's
        // date count. The date is bound as yyyy-mm-dd text.
        if (pNurAktuelle) {
            return interaktionen("r.patientennr = ? and r.gueltigkeitsdatum >= ?", pPatientnr, heute());
        }
        return interaktionen("r.patientennr = ?", pPatientnr);
    }

    /**
     * pRezepte holds Rezept objects; the lines of those prescriptions are checked.
     */
    public Vector getInteraktionenNeu(Vector pRezepte) throws SQLException {
        // Returns at once because an "in ()" list with no placeholder would not be valid SQL.
        if (pRezepte.isEmpty()) {
            return new Vector();
        }
        // The opening text already holds the first placeholder, so each further number adds ", ?".
        // Three prescriptions give "r.rezeptnr in (?, ?, ?)".
        StringBuffer bedingung = new StringBuffer("r.rezeptnr in (?");
        Object[] nummern = new Object[pRezepte.size()];
        for (int i = 0; i < nummern.length; i++) {
            nummern[i] = ((Rezept) pRezepte.get(i)).getRezeptnr();
            bedingung.append(i > 0 ? ", ?" : "");
        }
        return interaktionen(bedingung.append(")").toString(), nummern);
    }

    /**
     * Every pair of prescription lines meeting the condition, with different pharmacodes, whose
     * active-substance groups stand in table interaktion in either order, gives one Interaktion.
     */
    private Vector interaktionen(String bedingung, Object... werte) throws SQLException {
        Connection con = verbinden();
        try {
            // Rows are sorted by prescription and line, so every pair keeps that order. The inner
            // join with medikament drops lines whose pharmacode has no medication row.
            PreparedStatement stmt = vorbereiten(con, "select rp.bezeichnung, rp.pharmacode, rp.rezeptnr,"
                    + " r.ausstellungsdatum, m.wirkstoffgruppe from rezeptpos rp"
                    + " join rezept r on r.rezeptnr = rp.rezeptnr join medikament m on m.pharmacode = rp.pharmacode"
                    + " where " + bedingung + " order by rp.rezeptnr, rp.positionsnr", werte);
            ResultSet rs = stmt.executeQuery();
            Vector zeilen = new Vector();
            while (rs.next()) {
                // Each row is copied into an array: index 0 is the name, 1 the pharmacode, 2 the
                // prescription number, 3 the issue date and 4 the substance group.
                zeilen.add(new Object[] {rs.getString(1), rs.getString(2), rs.getInt(3), rs.getString(4),
                    rs.getString(5)});
            }
            // The statement is closed before the pair lookups, which reuse the same connection.
            stmt.close();
            Vector ergebnis = new Vector();
            // Each unordered pair is checked once because j starts after i. n lines need up to
            // n(n-1)/2 lookups, so 4 lines give 6.
            for (int i = 0; i < zeilen.size(); i++) {
                for (int j = i + 1; j < zeilen.size(); j++) {
                    Object[] a = (Object[]) zeilen.get(i);
                    Object[] b = (Object[]) zeilen.get(j);
                    // Two lines with the same pharmacode, such as the same drug on two
                    // prescriptions, are not paired.
                    if (a[1].equals(b[1])) {
                        continue;
                    }
                    // The groups are bound in both orders so that a row stored as (A, B) also
                    // matches the pair (B, A). Only the first matching row is used.
                    Interaktion interaktion = (Interaktion) erstes(liste(con, "select * from interaktion"
                            + " where (wirkstoffgruppe1 = ? and wirkstoffgruppe2 = ?)"
                            + " or (wirkstoffgruppe1 = ? and wirkstoffgruppe2 = ?)", Interaktion.class,
                            a[4], b[4], b[4], a[4]));
                    if (interaktion != null) {
                        // The interaction row is filled with both lines; side A is the line that
                        // comes earlier in the query's order.
                        interaktion.setMedikamentA((String) a[0]);
                        interaktion.setPharmacodeA((String) a[1]);
                        interaktion.setRezeptnrA((Integer) a[2]);
                        interaktion.setAusstellungsdatumA((String) a[3]);
                        interaktion.setMedikamentB((String) b[0]);
                        interaktion.setPharmacodeB((String) b[1]);
                        interaktion.setRezeptnrB((Integer) b[2]);
                        interaktion.setAusstellungsdatumB((String) b[3]);
                        ergebnis.add(interaktion);
                    }
                }
            }
            return ergebnis;
        } finally {
            con.close();
        }
    }

    // ------------------------------------------------
    // Datenbank

    private static Connection verbinden() throws SQLException {
        // A null connection is turned into an SQLException, so every caller can use the connection
        // in its try/finally without a null check.
        Connection con = new Stammdaten().connDB();
        if (con == null) {
            throw new SQLException("Keine Verbindung zur Datenbank");
        }
        return con;
    }

    private static String heute() {
        // ISO form yyyy-mm-dd, taken from the system clock in the default time zone.
        return LocalDate.now().toString();
    }

    private static PreparedStatement vorbereiten(Connection con, String sql, Object... werte)
            throws SQLException {
        PreparedStatement stmt = con.prepareStatement(sql);
        for (int i = 0; i < werte.length; i++) {
            // JDBC parameters are 1-based, hence i + 1. setObject leaves the type mapping to the
            // driver.
            stmt.setObject(i + 1, werte[i]);
        }
        return stmt;
    }

    private static void ausfuehren(String sql, Object... werte) throws SQLException {
        Connection con = verbinden();
        try {
            aendern(con, sql, werte);
        } finally {
            con.close();
        }
    }

    private static void aendern(Connection con, String sql, Object... werte) throws SQLException {
        PreparedStatement stmt = vorbereiten(con, sql, werte);
        stmt.executeUpdate();
        stmt.close();
    }

    /** The first column of the first row, or null when there is no row. */
    private static Object einzelwert(Connection con, String sql, Object... werte) throws SQLException {
        PreparedStatement stmt = vorbereiten(con, sql, werte);
        ResultSet rs = stmt.executeQuery();
        // Only the first row is read, and any further rows are ignored.
        Object wert = rs.next() ? rs.getObject(1) : null;
        stmt.close();
        return wert;
    }

    private static Object erstes(Vector liste) {
        return liste.isEmpty() ? null : liste.get(0);
    }

    private static Vector liste(String sql, Class klasse, Object... werte) throws SQLException {
        Connection con = verbinden();
        try {
            return liste(con, sql, klasse, werte);
        } finally {
            con.close();
        }
    }

    /** One object of the class per row, each column put through the setter of its name. */
    private static Vector liste(Connection con, String sql, Class klasse, Object... werte) throws SQLException {
        PreparedStatement stmt = vorbereiten(con, sql, werte);
        ResultSet rs = stmt.executeQuery();
        ResultSetMetaData meta = rs.getMetaData();
        Vector liste = new Vector();
        try {
            while (rs.next()) {
                // Each value class needs a public no-argument constructor.
                Object objekt = klasse.getConstructor().newInstance();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    // Labels are used rather than names so that aliases such as lieferungantext
                    // reach their setters. Columns without a setter are skipped.
                    Method setter = methode(klasse, "set", meta.getColumnLabel(i));
                    if (setter != null) {
                        Class typ = setter.getParameterTypes()[0];
                        // Only int, short and float setters get typed reads, and every other
                        // setter receives the column as a String, so mapped properties must use
                        // one of these types or String. SQL null becomes 0 for the numeric types.
                        setter.invoke(objekt, typ == int.class ? (Object) rs.getInt(i)
                                : typ == short.class ? (Object) rs.getShort(i)
                                : typ == float.class ? (Object) rs.getFloat(i) : rs.getString(i));
                    }
                }
                liste.add(objekt);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures leave as IllegalStateException rather than SQLException.
            throw new IllegalStateException(e);
        }
        stmt.close();
        return liste;
    }

    /**
     * The getter or setter of the column's name. Patient keeps the doctor number in artznr, while
     * its column is arztnr.
     */
    private static Method methode(Class klasse, String praefix, String spalte) {
        // getMethods also lists inherited public methods. The first method whose name matches,
        // ignoring case, and that has the right number of parameters wins; for example, column
        // PATIENTNR finds setPatientnr.
        Method[] methoden = klasse.getMethods();
        for (int i = 0; i < methoden.length; i++) {
            if (methoden[i].getName().equalsIgnoreCase(praefix + spalte)
                    && methoden[i].getParameterTypes().length == (praefix.equals("set") ? 1 : 0)) {
                return methoden[i];
            }
        }
        // The fallback runs only when no direct match exists, and gives null when neither name is
        // found.
        return spalte.equalsIgnoreCase("arztnr") ? methode(klasse, praefix, "artznr") : null;
    }

    private static Object lesen(Object objekt, String spalte) {
        // A getter or setter for the column must exist: otherwise methode returns null and
        // aufrufen cannot invoke it.
        return aufrufen(objekt, methode(objekt.getClass(), "get", spalte));
    }

    private static void setzen(Object objekt, String spalte, Object wert) {
        aufrufen(objekt, methode(objekt.getClass(), "set", spalte), wert);
    }

    private static Object aufrufen(Object objekt, Method methode, Object... werte) {
        try {
            return methode.invoke(objekt, werte);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Draws the next number of the counter: wert + 1, written back in one transaction, so two
     * calls never return the same number.
     */
    private static int neueNummer(String name) throws SQLException {
        Connection con = verbinden();
        try {
            return neueNummer(con, name);
        } finally {
            con.close();
        }
    }

    private static int neueNummer(Connection con, String name) throws SQLException {
        // Auto-commit is switched off so that the increment and the read-back are committed
        // together.
        con.setAutoCommit(false);
        try {
            aendern(con, "update nummer set wert = wert + 1 where name = ?", name);
            // Reads back the incremented value: a counter at 41 becomes 42, and 42 is returned.
            int nummer = ((Number) einzelwert(con, "select wert from nummer where name = ?", name)).intValue();
            con.commit();
            return nummer;
        } catch (SQLException e) {
            // On failure the increment is rolled back before the exception is rethrown.
            con.rollback();
            throw e;
        } finally {
            // Auto-commit is restored because speichern goes on to write on the same connection.
            con.setAutoCommit(true);
        }
    }

    /**
     * Saves a record with one key: a key of 0 gets a new number of the counter, an existing key is
     * updated, any other key is inserted as given. Returns the key.
     */
    private static int speichern(String tabelle, String schluessel, String zaehler, Object objekt)
            throws SQLException {
        Connection con = verbinden();
        try {
            // The key getter must yield an Integer. A patient with patientnr 0, for example, gets
            // the next value of counter "patient" written into it.
            if (((Integer) lesen(objekt, schluessel)).intValue() == 0) {
                setzen(objekt, schluessel, neueNummer(con, zaehler));
            }
            // schreiben decides between update and insert, so a nonzero key without a row is
            // inserted under that key.
            schreiben(con, tabelle, objekt, schluessel);
            return ((Integer) lesen(objekt, schluessel)).intValue();
        } finally {
            con.close();
        }
    }

    /**
     * Updates the row with the object's key values, or inserts it when there is none. Every column
     * of the table that the object has a getter for is written.
     */
    private static void schreiben(Connection con, String tabelle, Object objekt, String... schluessel)
            throws SQLException {
        // The condition and its values are built together: keys (rezeptnr, positionsnr) give
        // "rezeptnr = ? and positionsnr = ?".
        StringBuffer bedingung = new StringBuffer();
        Object[] schluesselWerte = new Object[schluessel.length];
        for (int i = 0; i < schluessel.length; i++) {
            bedingung.append((i > 0 ? " and " : "") + schluessel[i] + " = ?");
            schluesselWerte[i] = lesen(objekt, schluessel[i]);
        }
        // The select serves two purposes: it shows whether a row exists, and its metadata lists
        // the table's columns even when no row is returned.
        PreparedStatement stmt = vorbereiten(con, "select * from " + tabelle + " where " + bedingung,
                schluesselWerte);
        ResultSet rs = stmt.executeQuery();
        boolean vorhanden = rs.next();
        ResultSetMetaData meta = rs.getMetaData();
        StringBuffer spalten = new StringBuffer();
        StringBuffer zuweisungen = new StringBuffer();
        StringBuffer platzhalter = new StringBuffer();
        Vector werte = new Vector();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
            // Only columns with a getter are written. Key columns are included too, so an update
            // sets them to their current values.
            Method getter = methode(objekt.getClass(), "get", meta.getColumnLabel(i));
            if (getter != null) {
                // werte grows in step with the three buffers, so it tells whether a separator is
                // needed.
                String trenner = werte.isEmpty() ? "" : ", ";
                spalten.append(trenner + meta.getColumnLabel(i));
                zuweisungen.append(trenner + meta.getColumnLabel(i) + " = ?");
                platzhalter.append(trenner + "?");
                werte.add(aufrufen(objekt, getter));
            }
        }
        stmt.close();
        if (vorhanden) {
            // Key values go after the column values because the where clause's placeholders follow
            // those of the set clause.
            for (int i = 0; i < schluesselWerte.length; i++) {
                werte.add(schluesselWerte[i]);
            }
            aendern(con, "update " + tabelle + " set " + zuweisungen + " where " + bedingung, werte.toArray());
        } else {
            aendern(con, "insert into " + tabelle + " (" + spalten + ") values (" + platzhalter + ")",
                    werte.toArray());
        }
    }

    /**
     * Saves a line of a prescription or order (kopf names its header column). With pKompLesen the
     * line is first filled from the medikament row of its pharmacode.
     */
    private int speichernPosition(String tabelle, String kopf, Object position, boolean pKompLesen)
            throws SQLException {
        // The medication is read on its own connection before the line's connection opens. If no
        // medication row exists for the pharmacode, medikament stays null and the line is saved as
        // given.
        Medikament medikament = pKompLesen ? getMedikamentByPharmacode((String) lesen(position, "pharmacode")) : null;
        Connection con = verbinden();
        try {
            return speichernPosition(con, tabelle, kopf, position, medikament);
        } finally {
            con.close();
        }
    }

    /** Copies the medication into the line, when one is given; positionsNr 0 gets max + 1. */
    private static int speichernPosition(Connection con, String tabelle, String kopf, Object position,
            Medikament medikament) throws SQLException {
        if (medikament != null) {
            // These property names must match the setters of the position classes: ikscode is
            // filled from getIks, kkcode from getKk, publikumspreis from getPp and arztpreis from
            // getPpm.
            setzen(position, "pharmacode", medikament.getPharmacode());
            setzen(position, "bezeichnung", medikament.getBezeichnung());
            setzen(position, "packungscode", medikament.getPackungscode());
            setzen(position, "ikscode", medikament.getIks());
            setzen(position, "kkcode", medikament.getKk());
            setzen(position, "publikumspreis", medikament.getPp());
            setzen(position, "arztpreis", medikament.getPpm());
        }
        if (((Integer) lesen(position, "positionsnr")).intValue() == 0) {
            setzen(position, "positionsnr", ((Number) einzelwert(con, "select coalesce(max(positionsnr), 0) + 1 from "
                    + tabelle + " where " + kopf + " = ?", lesen(position, kopf))).intValue());
        }
        // Header and line number together form the key, so schreiben updates an existing line or
        // inserts a new one.
        schreiben(con, tabelle, position, kopf, "positionsnr");
        return ((Integer) lesen(position, "positionsnr")).intValue();
    }

    /** Each Medikament of the vector becomes a new line of the header, with menge as bestellMenge. */
    private static void speichereArtikel(Vector pArtikel, String tabelle, String kopf, Class klasse, int nummer)
            throws SQLException {
        Connection con = verbinden();
        try {
            // All lines are written on one connection. The header number is set on each new object
            // before speichernPosition reads it for the max + 1 lookup.
            for (int i = 0; i < pArtikel.size(); i++) {
                Medikament medikament = (Medikament) pArtikel.get(i);
                Object position = klasse.getConstructor().newInstance();
                setzen(position, kopf, nummer);
                // getMenge becomes bestellmenge, and speichernPosition copies the remaining fields
                // from the medication.
                setzen(position, "bestellmenge", medikament.getMenge());
                speichernPosition(con, tabelle, kopf, position, medikament);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            con.close();
        }
    }

    /**
     * Adds " and column = ?" for each filter entry (its value to the parameters) and the order:
     * the sort map's columns, asc or desc, then the key. Map keys must be plain column names.
     */
    private static String filtern(String sql, String alias, Hashtable pFilter, Hashtable pSortierung,
            String schluessel, Vector parameter) throws SQLException {
        StringBuffer ergebnis = new StringBuffer(sql);
        // Filters and sort columns follow the Hashtable's enumeration order, which is not the
        // insertion order. For sorting, this order decides which column takes precedence.
        for (Enumeration e = pFilter.keys(); e.hasMoreElements();) {
            Object spalte = e.nextElement();
            // spalte checks the column name. The value is appended to parameter after those
            // already there, matching the order of the placeholders.
            ergebnis.append(" and " + alias + spalte(spalte) + " = ?");
            parameter.add(pFilter.get(spalte));
        }
        ergebnis.append(" order by ");
        for (Enumeration e = pSortierung.keys(); e.hasMoreElements();) {
            Object spalte = e.nextElement();
            // Any value other than "desc", in any case, sorts ascending. Example: {name: DESC}
            // with alias "r." and key rezeptnr gives "order by r.name desc, r.rezeptnr".
            ergebnis.append(alias + spalte(spalte)
                    + ("desc".equalsIgnoreCase(String.valueOf(pSortierung.get(spalte))) ? " desc, " : " asc, "));
        }
        // The key always ends the order clause, completing the trailing ", " left by the loop, and
        // it gives rows with equal sort values a fixed order.
        return ergebnis.append(alias + schluessel).toString();
    }

    private static String spalte(Object name) throws SQLException {
        // \w+ admits only letters, digits and underscores, so no dot, space or quote reaches the
        // SQL. A key that is not a String but passes the check still fails the cast below.
        if (!String.valueOf(name).matches("\\w+")) {
            throw new SQLException("Keine Spalte: " + name);
        }
        return (String) name;
    }
}
