/*
 * Tests prescriptions and their positions: joined code texts and patient data, position numbering,
 * status and date updates, open versus all prescriptions, sorting and filtering maps, and filling
 * positions from the catalogue. The class setup inserts delivery targets 41 and 42, statuses 0 and
 * 43, and medicament 4001 with known prices and codes. The rezept helper takes its number from
 * holeNewRezeptNr before saving and returns it, so positions and updates can refer to it. Each
 * test uses its own doctor number from 401 to 405.
 */
package ct.rosei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ct.rosei.presentation.valueobject.Medikament;
import ct.rosei.presentation.valueobject.Patient;
import ct.rosei.presentation.valueobject.Rezept;
import ct.rosei.presentation.valueobject.RezeptPos;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class RezeptTest extends BeanBasis {

    @BeforeClass
    public static void stammdaten() throws Exception {
        sql("insert into lieferungan (code, name) values (41, 'Post')");
        sql("insert into lieferungan (code, name) values (42, 'Praxis abholen')");
        // A prescription whose status is never set is expected to read 'offen', which is why code
        // 0 is inserted.
        sql("insert into status (code, name) values (0, 'offen')");
        sql("insert into status (code, name) values (43, 'uebermittelt')");
        sql("insert into medikament (pharmacode, bezeichnung, menge, pp, ppm, iks, kk, packungscode)"
                + " values ('4001', 'Aspirin 500', 20, 9.5, 6.25, '12345', 1, '7680000000011')");
    }

    private static int rezept(int arztnr, int patientnr, String ausstellungsdatum, int lieferungAn) throws Exception {
        Rezept rezept = new Rezept();
        rezept.setRezeptnr(bean.holeNewRezeptNr());
        rezept.setArztnr(arztnr);
        rezept.setPatientennr(patientnr);
        rezept.setAusstellungsdatum(ausstellungsdatum);
        rezept.setLieferungAn((short) lieferungAn);
        bean.speichernRezept(rezept);
        return rezept.getRezeptnr();
    }

    private static RezeptPos position(int rezeptnr, String pharmacode, String bezeichnung) {
        RezeptPos position = new RezeptPos();
        position.setRezeptNr(rezeptnr);
        position.setPharmaCode(pharmacode);
        position.setBezeichnung(bezeichnung);
        position.setBestellMenge(3);
        return position;
    }

    @Test
    public void rezeptMitPositionen() throws Exception {
        Patient patient = new Patient();
        patient.setArtznr(401);
        patient.setName("Huber");
        patient.setVorname("Max");
        patient.setGebDat("1970-01-02");
        patient.setArztpatientennr("P-1");
        // The number returned by speichernPatient becomes the prescription's patient number, which
        // lets getRezepte return the patient's name, first name, birth date and Arztpatientennr.
        int nr = rezept(401, bean.speichernPatient(patient), "2026-01-01", 41);
        // Position numbers are counted per prescription from 1.
        assertEquals(1, bean.speichernRezeptPos(position(nr, "9", "Salbe"), false));
        assertEquals(2, bean.speichernRezeptPos(position(nr, "8", "Tropfen"), false));

        Vector rezepte = bean.getRezepte(401, new Hashtable(), new Hashtable());
        assertEquals(1, rezepte.size());
        Rezept rezept = (Rezept) rezepte.get(0);
        assertEquals("Post", rezept.getLieferunganText());
        assertEquals("offen", rezept.getUebermittlungsstatusText());
        assertEquals("Huber", rezept.getName());
        assertEquals("Max", rezept.getVorname());
        assertEquals("1970-01-02", rezept.getGeburtsdatum());
        assertEquals("P-1", rezept.getArztpatientennr());

        Vector positionen = bean.getRezeptPos(nr);
        assertEquals("Salbe", ((RezeptPos) positionen.get(0)).getBezeichnung());
        RezeptPos tropfen = (RezeptPos) positionen.get(1);
        tropfen.setEinnahmeMorgens("1");
        // Saving a loaded position again updates it under its number 2 instead of adding a third.
        assertEquals(2, bean.speichernRezeptPos(tropfen, false));
        assertEquals("1", ((RezeptPos) bean.getRezeptPos(nr).get(1)).getEinnahmeMorgens());
        bean.loescheRezeptPos(tropfen);
        assertEquals(1, bean.getRezeptPos(nr).size());

        bean.updateRezeptStatus(nr, (short) 43);
        bean.updateRezeptRechnungsNr(nr, 777);
        bean.updateRezeptUebermittlungsdatum(nr);
        // A prescription with status 43 no longer counts as open, so only getAlleRezepte still
        // returns it, with invoice number 777 and today's date as yyyy-MM-dd.
        assertEquals(0, bean.getRezepte(401, new Hashtable(), new Hashtable()).size());
        rezept = (Rezept) bean.getAlleRezepte(401, new Hashtable(), new Hashtable()).get(0);
        assertEquals("uebermittelt", rezept.getUebermittlungsstatusText());
        assertEquals(777, rezept.getRechnungsnr());
        assertEquals(LocalDate.now().toString(), rezept.getUebermittlungsdatum());

        // Deleting the prescription also removes its remaining position.
        bean.loescheRezept(rezept);
        assertEquals(0, bean.getAlleRezepte(401, new Hashtable(), new Hashtable()).size());
        assertEquals(0, bean.getRezeptPos(nr).size());
    }

    @Test
    public void filterSortierungUndOffeneGegenAlle() throws Exception {
        // Patient number 0 links to no patient, so the name comes back as "".
        int erstes = rezept(402, 0, "2026-03-01", 41);
        int zweites = rezept(402, 0, "2026-01-01", 42);
        int drittes = rezept(402, 0, "2026-02-01", 41);
        bean.updateRezeptStatus(zweites, (short) 43);

        // Sorting descending by issue date: 03-01 (erstes), then 02-01 (drittes), then 01-01
        // (zweites).
        Vector alle = bean.getAlleRezepte(402, tabelle("ausstellungsdatum", "desc"), new Hashtable());
        assertEquals(erstes, ((Rezept) alle.get(0)).getRezeptnr());
        assertEquals(drittes, ((Rezept) alle.get(1)).getRezeptnr());
        assertEquals(zweites, ((Rezept) alle.get(2)).getRezeptnr());

        // zweites has status 43 and is left out. Of the two open prescriptions, ascending order
        // puts drittes (02-01) first.
        Vector offene = bean.getRezepte(402, tabelle("ausstellungsdatum", "asc"), new Hashtable());
        assertEquals(2, offene.size());
        assertEquals(drittes, ((Rezept) offene.get(0)).getRezeptnr());

        // A filter value can be an Integer; only zweites has delivery target 42.
        Vector gefiltert = bean.getAlleRezepte(402, new Hashtable(), tabelle("lieferungan", 42));
        assertEquals(1, gefiltert.size());
        assertEquals(zweites, ((Rezept) gefiltert.get(0)).getRezeptnr());
        assertEquals("", ((Rezept) gefiltert.get(0)).getName());
    }

    @Test
    public void kompendiumLesenFuelltDiePosition() throws Exception {
        int nr = rezept(403, 0, "2026-01-01", 41);
        bean.speichernRezeptPos(position(nr, "4001", "von Hand"), false);
        // With true, the position takes name, codes, kk and both prices from medicament 4001,
        // while its quantity 3 stays.
        bean.speichernRezeptPos(position(nr, "4001", "von Hand"), true);

        Vector positionen = bean.getRezeptPos(nr);
        assertEquals("von Hand", ((RezeptPos) positionen.get(0)).getBezeichnung());
        RezeptPos gelesen = (RezeptPos) positionen.get(1);
        assertEquals("Aspirin 500", gelesen.getBezeichnung());
        assertEquals("7680000000011", gelesen.getPackungsCode());
        assertEquals("12345", gelesen.getIksCode());
        assertEquals(1, gelesen.getKkCode());
        assertEquals(9.5f, gelesen.getPublikumsPreis(), 0.001f);
        assertEquals(6.25f, gelesen.getArztPreis(), 0.001f);
        assertEquals(3, gelesen.getBestellMenge());
    }

    @Test
    public void bestellteArtikelWerdenPositionen() throws Exception {
        int nr = rezept(404, 0, "2026-01-01", 41);
        bean.speichernRezeptPos(position(nr, "9", "Salbe"), false);
        Medikament medikament = bean.getMedikamentByPharmacode("4001");
        medikament.setMenge(2);
        Vector artikel = new Vector();
        artikel.add(medikament);
        // The same Medikament is added twice with menge 2. The test expects a single new position,
        // numbered 3 after the two existing ones, with quantity 2 and a price from the catalogue.
        artikel.add(medikament);

        bean.speichereBestellteRezeptArtikel(artikel, nr);

        Vector positionen = bean.getRezeptPos(nr);
        assertEquals(3, positionen.size());
        RezeptPos letzte = (RezeptPos) positionen.get(2);
        assertEquals(3, letzte.getPositionsNr());
        assertEquals("Aspirin 500", letzte.getBezeichnung());
        assertEquals(2, letzte.getBestellMenge());
        assertTrue(letzte.getArztPreis() > 0);
    }

    @Test(expected = SQLException.class)
    public void filterNurMitSpaltennamen() throws Exception {
        // The filter key is not a plain column name, and the test expects the bean to throw
        // SQLException.
        bean.getAlleRezepte(405, new Hashtable(), tabelle("arztnr = 405 or 1", 1));
    }
}
