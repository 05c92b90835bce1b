/*
 * Tests the medicament catalogue searches, the doctor's own list (Arztstamm), kompendium texts and
 * the last order date. The four catalogue rows differ in name case, ATC code, generics group,
 * deliverability, direct shipping and kompendium code, so each search can be told apart by which
 * pharmacodes it returns. The codes helper joins the returned pharmacodes with single spaces and
 * gives "" for an empty array, so each assertion checks both the set and the order.
 */
package ct.rosei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ct.rosei.presentation.valueobject.BestellPos;
import ct.rosei.presentation.valueobject.Bestellung;
import ct.rosei.presentation.valueobject.Medikament;

import org.junit.BeforeClass;
import org.junit.Test;

public class MedikamentTest extends BeanBasis {

    @BeforeClass
    public static void katalog() throws Exception {
        String medikament = "insert into medikament (pharmacode, bezeichnung, atccode, generikagruppe, lieferbar,"
                + " direktversand, kompendiumscode) values (?, ?, ?, ?, ?, ?, ?)";
        sql(medikament, "7001", "Amoxi 500", "J01CA04", "G7A", 1, 1, "KC7");
        // Only 7002 has lieferbar 0, and only 7001 has direktversand 1. 7004's KC8 has no
        // kompendium row.
        sql(medikament, "7002", "amoxil 250", "J01CA04", "G7A", 0, 0, null);
        sql(medikament, "7003", "Amoxicillin Mepha", "J01CR02", "G7A", 1, 0, null);
        sql(medikament, "7004", "Zyrtec", "R06AE07", "G7B", 1, 0, "KC8");
        sql("insert into kompendium (kompendiumscode, kompendiumstext) values ('KC7', 'Penicillin.')");
    }

    private static String codes(Medikament[] medikamente) {
        StringBuffer codes = new StringBuffer();
        for (int i = 0; i < medikamente.length; i++) {
            codes.append(i > 0 ? " " : "").append(medikamente[i].getPharmacode());
        }
        return codes.toString();
    }

    /**
     * Saves an order for the doctor on the given date with one position of the pharmacode, without
     * filling it from the catalogue.
     */
    private static void bestellung(int arztnr, String datum, String pharmacode) throws Exception {
        Bestellung bestellung = new Bestellung();
        bestellung.setArztnr(arztnr);
        bestellung.setBestelldatum(datum);
        BestellPos position = new BestellPos();
        position.setBestellNr(bean.speichernBestellung(bestellung));
        position.setPharmaCode(pharmacode);
        bean.speichernBestellPos(position, false);
    }

    @Test
    public void suchenImKatalog() throws Exception {
        // "amox" matches names in any case. The order, Amoxi 500, then Amoxicillin Mepha, then
        // amoxil 250, fits sorting by name without regard to case. With true, 7002, the row with
        // lieferbar 0, is dropped.
        assertEquals("7001 7003 7002", codes(bean.sucheMedikamenteImVollstamm("amox", false, 701)));
        assertEquals("7001 7003", codes(bean.sucheMedikamenteImVollstamm("AMOX", true, 701)));
        assertEquals("7004", codes(bean.sucheMedikamenteImVollstamm("7004", false, 701)));
        assertEquals("7001", codes(bean.sucheMedikamenteDirektversand("amox", false, 701)));
        // Generics are the other members of group G7A, without 7001 itself. Same active substance
        // needs the exact ATC code, while the group search matches the code prefix J01C.
        assertEquals("7003 7002", codes(bean.sucheGenerika("7001", "G7A", 701)));
        assertEquals("7001 7002", codes(bean.sucheGleicherWirkstoff("J01CA04", 701)));
        assertEquals("7001 7003 7002", codes(bean.sucheGleicheGruppe("J01C", 701)));
    }

    @Test
    public void arztstamm() throws Exception {
        bean.speichereArztstamm("7001", 702);
        bean.speichereArztstamm("7004", 702);
        // Saving 7001 a second time still leaves it only once in the list.
        bean.speichereArztstamm("7001", 702);

        assertEquals("7001 7004", codes(bean.holeAlleMedikamenteImArztstamm(702)));
        assertEquals("7004", codes(bean.sucheMedikamenteImArztstamm(702, "zyr", false)));
        // The Arztstamm search looks only at the doctor's own list, so 7002 is not found there.
        assertEquals("", codes(bean.sucheMedikamenteImArztstamm(702, "amoxil", false)));
        bean.loescheInArztstamm("7001", 702);
        assertEquals("7004", codes(bean.holeAlleMedikamenteImArztstamm(702)));
    }

    @Test
    public void kompendiumUndPharmacode() throws Exception {
        assertEquals("Penicillin.", bean.holeKompendium("7001"));
        // 7004's code KC8 has no text row, so the result is null.
        assertNull(bean.holeKompendium("7004"));
        assertEquals("Zyrtec", bean.getMedikamentByPharmacode("7004").getBezeichnung());
        assertNull(bean.getMedikamentByPharmacode("7999"));
    }

    @Test
    public void bestellDatumAusDenBestellungenDesArztes() throws Exception {
        bestellung(703, "2026-06-01", "7004");
        bestellung(703, "2026-07-01", "7004");
        bestellung(704, "2026-08-01", "7004");

        // The order date given is the latest one of this doctor: 2026-07-01 rather than 06-01.
        // Doctor 704's later order is ignored, and doctor 705 has none, so null.
        assertEquals("2026-07-01", bean.sucheMedikamenteImVollstamm("zyr", false, 703)[0].getBestellDatum());
        assertNull(bean.sucheMedikamenteImVollstamm("zyr", false, 705)[0].getBestellDatum());
    }
}
