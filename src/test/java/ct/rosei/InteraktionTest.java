/*
 * Tests the interaction check across a patient's prescriptions. The catalogue gives three
 * medicaments their active-substance groups, and a single interaction row links W-ANTIKOAG with
 * W-NSAR; W-VIT has no row. The rezept helper saves a prescription and then one catalogue-filled
 * position per pharmacode. Each test uses its own patient number (801 to 804), so pairs from other
 * tests never show up.
 */
package ct.rosei;

import static org.junit.Assert.assertEquals;

import ct.rosei.presentation.valueobject.Interaktion;
import ct.rosei.presentation.valueobject.Rezept;
import ct.rosei.presentation.valueobject.RezeptPos;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class InteraktionTest extends BeanBasis {

    @BeforeClass
    public static void katalog() throws Exception {
        String medikament = "insert into medikament (pharmacode, bezeichnung, wirkstoffgruppe) values (?, ?, ?)";
        sql(medikament, "8001", "Marcoumar", "W-ANTIKOAG");
        sql(medikament, "8002", "Aspirin Cardio", "W-NSAR");
        sql(medikament, "8003", "Vitamin C", "W-VIT");
        sql("insert into interaktion (wirkstoffgruppe1, wirkstoffgruppe2, relevanz, interaktionseffekt, dockey,"
                + " status) values ('W-ANTIKOAG', 'W-NSAR', 'hoch', 'Blutungsrisiko', 'D1', 'aktiv')");
    }

    /**
     * The number is fetched with holeNewRezeptNr before saving, because the positions created
     * right after need it.
     */
    private static Rezept rezept(int patientnr, String gueltig, String ausgestellt, String... pharmacodes)
            throws Exception {
        Rezept rezept = new Rezept();
        rezept.setRezeptnr(bean.holeNewRezeptNr());
        rezept.setPatientennr(patientnr);
        rezept.setGueltigkeitsdatum(gueltig);
        rezept.setAusstellungsdatum(ausgestellt);
        bean.speichernRezept(rezept);
        for (int i = 0; i < pharmacodes.length; i++) {
            RezeptPos position = new RezeptPos();
            position.setRezeptNr(rezept.getRezeptnr());
            position.setPharmaCode(pharmacodes[i]);
            bean.speichernRezeptPos(position, true);
        }
        return rezept;
    }

    @Test
    public void interaktionZweierRezepte() throws Exception {
        // Vitamin C has no interaction row, so exactly one pair results. Side A comes from the
        // first prescription and side B from the second, each with its own number and issue date.
        Rezept erstes = rezept(801, "2999-12-31", "2026-01-01", "8001", "8003");
        Rezept zweites = rezept(801, "2999-12-31", "2026-02-01", "8002");

        Vector interaktionen = bean.getInteraktionen(801, false);
        assertEquals(1, interaktionen.size());
        Interaktion interaktion = (Interaktion) interaktionen.get(0);
        assertEquals("Marcoumar", interaktion.getMedikamentA());
        assertEquals("8001", interaktion.getPharmacodeA());
        assertEquals(erstes.getRezeptnr(), interaktion.getRezeptnrA());
        assertEquals("2026-01-01", interaktion.getAusstellungsdatumA());
        assertEquals("Aspirin Cardio", interaktion.getMedikamentB());
        assertEquals("8002", interaktion.getPharmacodeB());
        assertEquals(zweites.getRezeptnr(), interaktion.getRezeptnrB());
        assertEquals("2026-02-01", interaktion.getAusstellungsdatumB());
        assertEquals("W-ANTIKOAG", interaktion.getWirkstoffgruppe1());
        assertEquals("W-NSAR", interaktion.getWirkstoffgruppe2());
        assertEquals("hoch", interaktion.getRelevanz());
        assertEquals("Blutungsrisiko", interaktion.getInteraktionseffekt());
        assertEquals("D1", interaktion.getDocKey());
        assertEquals("aktiv", interaktion.getStatus());
    }

    @Test
    public void paarInAndererReihenfolgeGefunden() throws Exception {
        // Both medicaments sit on one prescription with 8002 listed first. The pair is still
        // found, and side A is 8002 even though the interaction row names W-ANTIKOAG first.
        rezept(802, "2999-12-31", "2026-01-01", "8002", "8001");

        Vector interaktionen = bean.getInteraktionen(802, false);
        assertEquals(1, interaktionen.size());
        assertEquals("8002", ((Interaktion) interaktionen.get(0)).getPharmacodeA());
    }

    @Test
    public void nurAktuelleLaesstAbgelaufeneRezepteWeg() throws Exception {
        // The first prescription expired on 2000-01-01. With true, only current prescriptions
        // count, so the pair disappears: 1 becomes 0.
        rezept(803, "2000-01-01", "1999-12-01", "8001");
        rezept(803, "2999-12-31", "2026-01-01", "8002");

        assertEquals(1, bean.getInteraktionen(803, false).size());
        assertEquals(0, bean.getInteraktionen(803, true).size());
    }

    @Test
    public void interaktionenNeuUeberGewaehlteRezepte() throws Exception {
        // getInteraktionenNeu checks only the given Rezept objects. Two Aspirin prescriptions
        // share one group and give 0. Adding Marcoumar gives 2, one pair per Aspirin prescription.
        // An empty Vector gives 0.
        Rezept marcoumar = rezept(804, "2999-12-31", "2026-01-01", "8001");
        Rezept aspirin = rezept(804, "2999-12-31", "2026-01-01", "8002");
        Rezept nochmalAspirin = rezept(804, "2999-12-31", "2026-01-01", "8002");
        Vector gewaehlt = new Vector();
        gewaehlt.add(aspirin);
        gewaehlt.add(nochmalAspirin);

        assertEquals(0, bean.getInteraktionenNeu(gewaehlt).size());
        gewaehlt.add(marcoumar);
        assertEquals(2, bean.getInteraktionenNeu(gewaehlt).size());
        assertEquals(0, bean.getInteraktionenNeu(new Vector()).size());
    }
}
