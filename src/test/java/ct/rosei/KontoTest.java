/*
 * Tests accounts, doctor lookups and the two kinds of addresses. Accounts all belong to doctor
 * 601. The kundenId goes into KontoNrLieferantBest, which getKontoByKundenIdBest searches.
 * Addresses are saved with account 603, and the tests check that delivery and invoice addresses
 * are stored and deleted apart from each other.
 */
package ct.rosei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ct.rosei.presentation.valueobject.Adresse;
import ct.rosei.presentation.valueobject.Konto;

import java.util.Vector;

import org.junit.Test;

public class KontoTest extends BeanBasis {

    private static Konto konto(String name, String kundenId, int defaultkonto) {
        Konto konto = new Konto();
        konto.setArztnr(601);
        konto.setKontoname(name);
        konto.setKontoNrLieferantBest(kundenId);
        konto.setPasswort("alt");
        konto.setDefaultkonto(defaultkonto);
        return konto;
    }

    private static Adresse adresse(int kontonr, String name) {
        Adresse adresse = new Adresse();
        adresse.setKontonr(kontonr);
        adresse.setName(name);
        adresse.setOrt("Basel");
        return adresse;
    }

    @Test
    public void konten() throws Exception {
        // speichereKonto returns the new account number. Only Haupt has defaultkonto 1, and
        // getDefaultKonto is expected to pick it when given the doctor number as a String.
        int haupt = bean.speichereKonto(konto("Haupt", "K-601", 1));
        int neben = bean.speichereKonto(konto("Neben", "K-602", 0));

        Vector konti = bean.getKonti(601);
        assertEquals(2, konti.size());
        assertEquals("Neben", ((Konto) konti.get(1)).getKontoname());
        assertEquals(haupt, bean.getDefaultKonto("601").getKontonr());
        assertEquals(neben, bean.getKontoByKundenIdBest("K-602").getKontonr());
        // An unknown customer id gives null rather than an empty Konto.
        assertNull(bean.getKontoByKundenIdBest("K-699"));

        // The new password comes first and the account number second.
        bean.updatePasswort("neu", neben);
        assertEquals("neu", bean.getKontoByKundenIdBest("K-602").getPasswort());
        bean.loescheKonto(bean.getKontoByKundenIdBest("K-602"));
        assertEquals(1, bean.getKonti(601).size());
    }

    @Test
    public void aerzte() throws Exception {
        // The doctor row is written straight into the table. Numbers 699 and K699 match nothing
        // and must give null.
        sql("insert into arzt (arztnr, name, vorname, konkordatsnr) values (?, ?, ?, ?)", 602, "Vogel", "Paul",
                "K602");

        assertEquals("Vogel", bean.getArzt(602).getName());
        assertEquals(602, bean.getArztByKonkordatsNr("K602").getArztnr());
        assertNull(bean.getArzt(699));
        assertNull(bean.getArztByKonkordatsNr("K699"));
    }

    @Test
    public void lieferUndRechnungadressen() throws Exception {
        int liefer = bean.speichernLieferadresse(adresse(603, "Lager"));
        int rechnung = bean.speichernRechnungadresse(adresse(603, "Buchhaltung"));

        assertEquals(1, bean.getLieferadresse(603).size());
        assertEquals("Lager", ((Adresse) bean.getLieferadresse(603).get(0)).getName());
        assertEquals("Buchhaltung", ((Adresse) bean.getRechnungadresse(603).get(0)).getName());
        // An invoice address number is not found as a delivery address.
        assertNull(bean.getLieferadresseByNr(rechnung));
        Adresse geladen = bean.getRechnungadresseByNr(rechnung);
        geladen.setOrt("Liestal");
        // Resaving a loaded address updates it and returns its existing number.
        assertEquals(rechnung, bean.speichernRechnungadresse(geladen));
        assertEquals("Liestal", bean.getRechnungadresseByNr(rechnung).getOrt());

        bean.loescheLieferadresse(liefer);
        // Deleting the delivery address leaves the invoice address of the same account in place.
        assertEquals(0, bean.getLieferadresse(603).size());
        assertEquals(1, bean.getRechnungadresse(603).size());
        bean.loescheRechnungadresse(rechnung);
        assertNull(bean.getRechnungadresseByNr(rechnung));
    }
}
