/*
 * Integration tests for orders and their positions, run through the bean against the database of
 * the embedded container. The class setup inserts code rows and two medicaments; the codes 51 to
 * 53 are what the order and position helpers and the status update point at, so the tests can
 * check the joined texts. Each test works under its own doctor number (501, 502, 503), which keeps
 * the counts in one test free of rows written by the others.
 */
package ct.rosei;

import static org.junit.Assert.assertEquals;

import ct.rosei.presentation.valueobject.BestellPos;
import ct.rosei.presentation.valueobject.Bestellung;
import ct.rosei.presentation.valueobject.Medikament;

import java.time.LocalDate;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class BestellungTest extends BeanBasis {

    @BeforeClass
    public static void stammdaten() throws Exception {
        // Code 51 is used by the bestellung helper, 52 by updateBestellStatus and 53 by the
        // position helper. The tests expect the texts 'Express', 'versandt' and 'Normal' back.
        sql("insert into lieferungsart (code, name) values (51, 'Express')");
        sql("insert into status (code, name) values (52, 'versandt')");
        sql("insert into bestellposart (code, name) values (53, 'Normal')");
        // Pharmacode 5001 carries a 12-digit packungscode and 5002 a 13-digit one. The last test
        // expects the 13-digit code to be copied and the 12-digit one to come back as thirteen
        // zeros.
        sql("insert into medikament (pharmacode, bezeichnung, menge, pp, ppm, iks, kk, packungscode)"
                + " values ('5001', 'Dafalgan', 16, 4.5, 3.25, '54321', 2, '768000000001')");
        sql("insert into medikament (pharmacode, bezeichnung, menge, pp, ppm, iks, kk, packungscode)"
                + " values ('5002', 'Ponstan', 10, 7.5, 5.5, '54322', 1, '7680000000028')");
    }

    /**
     * Every order made here gets delivery type 51. The number returned by speichernBestellung is
     * what positions and lookups use later.
     */
    private static int bestellung(int arztnr, int kontonr, String bestelldatum) throws Exception {
        Bestellung bestellung = new Bestellung();
        bestellung.setArztnr(arztnr);
        bestellung.setKontonr(kontonr);
        bestellung.setBestelldatum(bestelldatum);
        bestellung.setLieferungsArt((short) 51);
        return bean.speichernBestellung(bestellung);
    }

    /**
     * Builds a position with quantity 4 and type 53 without saving it, so a test can pick the
     * kompendium flag when it saves.
     */
    private static BestellPos position(int bestellnr, String pharmacode, String bezeichnung) {
        BestellPos position = new BestellPos();
        position.setBestellNr(bestellnr);
        position.setPharmaCode(pharmacode);
        position.setBezeichnung(bezeichnung);
        position.setBestellMenge(4);
        position.setPositionsArt(53);
        return position;
    }

    @Test
    public void bestellungMitPositionen() throws Exception {
        int nr = bestellung(501, 5, "2026-04-01");
        // speichernBestellPos returns the position number, counted per order from 1: the first
        // save gives 1 and the second gives 2.
        assertEquals(1, bean.speichernBestellPos(position(nr, "1", "Pflaster"), false));
        assertEquals(2, bean.speichernBestellPos(position(nr, "2", "Binden"), false));

        // Empty Hashtables mean no sorting and no filtering.
        Vector bestellungen = bean.getBestellungen(501, 5, new Hashtable(), new Hashtable());
        assertEquals(1, bestellungen.size());
        assertEquals(nr, ((Bestellung) bestellungen.get(0)).getBestellnr());
        assertEquals("Express", ((Bestellung) bestellungen.get(0)).getLieferungsArtText());
        Vector positionen = bean.getBestellPos(nr, new Hashtable());
        assertEquals("Pflaster", ((BestellPos) positionen.get(0)).getBezeichnung());
        assertEquals("Normal", ((BestellPos) positionen.get(0)).getPositionsArtText());

        bean.updateBestellStatus(nr, (short) 52);
        // The transmission date is expected to be today's date as yyyy-MM-dd, the form
        // LocalDate.toString gives.
        bean.updateBestellUebermittlungsdatum(nr);
        Bestellung bestellung = (Bestellung) bean.getBestellungen(501, 5, new Hashtable(), new Hashtable()).get(0);
        assertEquals("versandt", bestellung.getUebermittlungsstatusText());
        assertEquals(LocalDate.now().toString(), bestellung.getUebermittlungsdatum());

        bean.loescheBestellPos((BestellPos) positionen.get(0));
        assertEquals("Binden", ((BestellPos) bean.getBestellPos(nr, new Hashtable()).get(0)).getBezeichnung());
        // Deleting the order must also remove its remaining positions, since getBestellPos then
        // returns none.
        bean.loescheBestellung(nr);
        assertEquals(0, bean.getBestellungen(501, 5, new Hashtable(), new Hashtable()).size());
        assertEquals(0, bean.getBestellPos(nr, new Hashtable()).size());
    }

    @Test
    public void filterUndSortierung() throws Exception {
        int erste = bestellung(502, 5, "2026-02-01");
        int zweite = bestellung(502, 5, "2026-03-01");
        // This third order belongs to account 6, so account 5 still sees only two orders.
        bestellung(502, 6, "2026-03-01");
        bean.speichernBestellPos(position(erste, "1", "Zink"), false);
        bean.speichernBestellPos(position(erste, "2", "Aloe"), false);

        // A sort map has a column name as key and "asc" or "desc" as value. A filter map has a
        // column and the exact value to match.
        Vector sortiert = bean.getBestellungen(502, 5, tabelle("bestelldatum", "desc"), new Hashtable());
        assertEquals(2, sortiert.size());
        assertEquals(zweite, ((Bestellung) sortiert.get(0)).getBestellnr());
        Vector gefiltert = bean.getBestellungen(502, 5, new Hashtable(), tabelle("bestelldatum", "2026-02-01"));
        assertEquals(1, gefiltert.size());
        assertEquals(erste, ((Bestellung) gefiltert.get(0)).getBestellnr());
        // Aloe comes first even though Zink was saved first, so the order comes from the sort map
        // and not from insertion.
        Vector positionen = bean.getBestellPos(erste, tabelle("bezeichnung", "asc"));
        assertEquals("Aloe", ((BestellPos) positionen.get(0)).getBezeichnung());
    }

    @Test
    public void kompendiumLesenUndBestellteArtikel() throws Exception {
        int nr = bestellung(503, 5, "2026-05-01");
        bean.speichernBestellPos(position(nr, "5002", "von Hand"), false);
        // With true, the position is filled from the medicament row: name, codes, pp as public
        // price and ppm as doctor price, while the quantity 4 stays. With false, the hand-given
        // name "von Hand" is kept.
        bean.speichernBestellPos(position(nr, "5002", "von Hand"), true);
        Vector artikel = new Vector();
        artikel.add(bean.getMedikamentByPharmacode("5001"));
        artikel.add(bean.getMedikamentByPharmacode("5002"));
        // One position is appended per medicament, in the order of the Vector, so positions 3 and
        // 4 are Dafalgan and then Ponstan.
        bean.speichereBestellteArtikel(artikel, nr);

        Vector positionen = bean.getBestellPos(nr, new Hashtable());
        assertEquals(4, positionen.size());
        assertEquals("von Hand", ((BestellPos) positionen.get(0)).getBezeichnung());
        BestellPos gelesen = (BestellPos) positionen.get(1);
        assertEquals("Ponstan", gelesen.getBezeichnung());
        assertEquals("7680000000028", gelesen.getPackungsCode());
        assertEquals("54322", gelesen.getIksCode());
        assertEquals(7.5f, gelesen.getPublikumsPreis(), 0.001f);
        assertEquals(5.5f, gelesen.getArztPreis(), 0.001f);
        assertEquals(4, gelesen.getBestellMenge());
        BestellPos dafalgan = (BestellPos) positionen.get(2);
        assertEquals("Dafalgan", dafalgan.getBezeichnung());
        assertEquals("0000000000000", dafalgan.getPackungsCode());
        // The appended Dafalgan position takes the menge 16 and kk 2 of its medicament row.
        assertEquals(16, dafalgan.getBestellMenge());
        assertEquals(2, dafalgan.getKkCode());
    }
}
