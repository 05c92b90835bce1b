/*
 * Tests saving, loading, searching and deleting patients, and number assignment. Each test uses
 * its own doctor numbers, and every lookup is expected to stay within the given doctor.
 */
package ct.rosei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ct.rosei.presentation.valueobject.Patient;

import java.util.Vector;

import org.junit.Test;

public class PatientTest extends BeanBasis {

    private static Patient patient(int arztnr, String name, String vorname, String ort) {
        Patient patient = new Patient();
        patient.setArtznr(arztnr);
        patient.setName(name);
        patient.setVorname(vorname);
        patient.setOrt(ort);
        return patient;
    }

    private static Vector suche(String name, String vorname, String ort, int arztnr) throws Exception {
        // Only name, first name, place (fourth) and the doctor number are filled; the other six
        // criteria are empty strings.
        return bean.suchePatienten(name, vorname, "", ort, "", "", "", "", "", "", arztnr);
    }

    @Test
    public void patientSpeichernSuchenAendernLoeschen() throws Exception {
        int meier = bean.speichernPatient(patient(301, "Meier", "Hans", "Bern"));
        int meili = bean.speichernPatient(patient(301, "Meili", "Eva", "Thun"));
        // This Meier belongs to doctor 302, so the search for doctor 301 finds two patients, Meier
        // before Meili.
        bean.speichernPatient(patient(302, "Meier", "Otto", "Bern"));

        Vector gefunden = suche("mei", "", "", 301);
        assertEquals(2, gefunden.size());
        assertEquals(meier, ((Patient) gefunden.get(0)).getPatientnr());
        assertEquals(meili, ((Patient) gefunden.get(1)).getPatientnr());

        Patient geladen = bean.holePatient(meier, 301);
        assertEquals("Hans", geladen.getVorname());
        assertEquals(301, geladen.getArtznr());
        geladen.setOrt("Biel");
        // Saving a loaded patient updates it and returns its existing number.
        assertEquals(meier, bean.speichernPatient(geladen));
        assertEquals("Biel", bean.holePatient(meier, 301).getOrt());

        bean.loeschePatient(geladen);
        // After deletion the lookup gives null and only Meili still matches "mei".
        assertNull(bean.holePatient(meier, 301));
        assertEquals(1, suche("mei", "", "", 301).size());
    }

    @Test
    public void suchkriterienLeereIgnoriertAndereVerbunden() throws Exception {
        bean.speichernPatient(patient(303, "Keller", "Rita", "Olten"));
        bean.speichernPatient(patient(303, "Kellerhals", "Rolf", "Aarau"));

        // Empty criteria match all of the doctor's patients. "KELL" matches in any case. Filled
        // criteria are combined, so only Kellerhals Rolf in Aarau fits. "eller" fails, so matching
        // starts at the beginning of the name.
        assertEquals(2, suche("", "", "", 303).size());
        assertEquals(2, suche("KELL", "", "", 303).size());
        assertEquals(1, suche("kell", "r", "aar", 303).size());
        assertEquals(0, suche("eller", "", "", 303).size());
    }

    @Test
    public void patientEinesAnderenArztesNichtGefunden() throws Exception {
        int nummer = bean.speichernPatient(patient(304, "Brunner", "Lea", "Chur"));

        // The patient exists, but under doctor 304, so asking with 305 finds nothing.
        assertNull(bean.holePatient(nummer, 305));
        assertEquals(0, suche("Brunner", "", "", 305).size());
    }

    @Test
    public void nummernWiederholenSichNie() throws Exception {
        // Each holeNewPatientNr call yields a new number, and a patient saved without a number
        // gets one above it. The same holds for prescription and order numbers.
        int erste = bean.holeNewPatientNr();
        assertNotEquals(erste, bean.holeNewPatientNr());
        assertTrue(bean.speichernPatient(patient(306, "Frei", "Urs", "Zug")) > erste);
        assertNotEquals(bean.holeNewRezeptNr(), bean.holeNewRezeptNr());
        assertNotEquals(bean.holeNewBestellNr(), bean.holeNewBestellNr());

        Patient gegeben = patient(306, "Graf", "Ida", "Sion");
        // A preset number such as 30999 is kept on save instead of being replaced.
        gegeben.setPatientnr(30999);
        assertEquals(30999, bean.speichernPatient(gegeben));
        assertEquals("Graf", bean.holePatient(30999, 306).getName());
    }
}
