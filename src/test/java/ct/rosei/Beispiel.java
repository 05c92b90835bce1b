/*
 * Starts and stops the container in a plain main method instead of JUnit, prints master data,
 * saves one patient for doctor 1 and searches for it again by name prefix.
 */
package ct.rosei;

import ct.rosei.presentation.valueobject.Patient;
import ct.rosei.presentation.valueobject.Stammdaten;

import java.util.Arrays;
import java.util.Vector;

/**
 * Starts the bean in the embedded container, reads the master data, saves a patient and finds it
 * again. Run with: mvn -B -q test-compile exec:exec
 */
public class Beispiel {

    public static void main(String[] args) throws Exception {
        // The finally block closes the container even when a bean call throws, because starten
        // leaves it open as static state in BeanBasis.
        BeanBasis.starten();
        try {
            Stammdaten stammdaten = BeanBasis.bean.stammDaten();
            System.out.println("Kantone: " + Arrays.toString(stammdaten.getKantone()[1]));
            System.out.println("Krankenversicherungen: " + stammdaten.getKrankenVersicherungenHash());

            Patient patient = new Patient();
            patient.setArtznr(1);
            patient.setName("Muster");
            patient.setVorname("Anna");
            patient.setOrt("Bern");
            int patientnr = BeanBasis.bean.speichernPatient(patient);
            System.out.println("Patient gespeichert: " + patientnr);

            // Only the name criterion is filled. PatientTest shows that empty criteria are ignored
            // and that the name is matched from its start without regard to case, so "mus" finds
            // "Muster" of doctor 1, the last argument.
            Vector gefunden = BeanBasis.bean.suchePatienten("mus", "", "", "", "", "", "", "", "", "", 1);
            for (int i = 0; i < gefunden.size(); i++) {
                Patient p = (Patient) gefunden.get(i);
                System.out.println("Gefunden: " + p.getPatientnr() + " " + p.getName() + ", " + p.getVorname()
                        + ", " + p.getOrt());
            }
        } finally {
            BeanBasis.beenden();
        }
    }
}
