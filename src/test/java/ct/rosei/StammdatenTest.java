/*
 * Checks that the bean's stammDaten() call reads each lookup table. The test inserts rows with
 * sql(), calls stammDaten() once, then inspects the arrays and maps it returns. The arrays pair
 * codes in row [0] with names in row [1] at the same index.
 */
package ct.rosei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ct.rosei.presentation.valueobject.Stammdaten;

import java.util.Arrays;

import org.junit.Test;

public class StammdatenTest extends BeanBasis {

    @Test
    public void stammDatenLiefertDieTabellen() throws Exception {
        sql("insert into kanton (code, name) values ('ZH', 'Zuerich')");
        sql("insert into kanton (code, name) values ('BE', 'Bern')");
        sql("insert into anrede (code, name) values (11, 'Frau')");
        sql("insert into geschlecht (code, name) values (11, 'weiblich')");
        // The typ column decides the insurer's group: UV rows must appear in the Unfall lists and
        // KV rows in the Kranken lists.
        sql("insert into versicherung (eancode, name, typ) values ('7601000000011', 'Unfall AG', 'UV')");
        sql("insert into versicherung (eancode, name, typ) values ('7601000000012', 'Kranken AG', 'KV')");
        sql("insert into lieferungan (code, name) values (11, 'Praxis')");
        sql("insert into rechnungan (code, name) values (11, 'Patient')");
        sql("insert into bestellposart (code, name) values (11, 'Nachlieferung')");

        Stammdaten stammdaten = bean.stammDaten();

        // ZH is inserted before BE, so the check bern < zuerich holds only if the result is sorted
        // rather than kept in insertion order.
        int bern = Arrays.asList(stammdaten.getKantone()[0]).indexOf("BE");
        int zuerich = Arrays.asList(stammdaten.getKantone()[0]).indexOf("ZH");
        assertTrue(bern >= 0 && bern < zuerich);
        assertEquals("Bern", stammdaten.getKantone()[1][bern]);
        assertTrue(Arrays.asList(stammdaten.getAnreden()[1]).contains("Frau"));
        assertTrue(Arrays.asList(stammdaten.getGeschlechter()[1]).contains("weiblich"));
        assertTrue(Arrays.asList(stammdaten.getRechnungan()[1]).contains("Patient"));
        assertEquals("Unfall AG", stammdaten.getUnfallVersicherungenHash().get("7601000000011"));
        assertEquals("Kranken AG", stammdaten.getKrankenVersicherungenHash().get("7601000000012"));
        assertTrue(Arrays.asList(stammdaten.getUnfallVersicherungen()[0]).contains("7601000000011"));
        // A UV code must not leak into the Kranken list, so the split by typ is exclusive.
        assertTrue(!Arrays.asList(stammdaten.getKrankenVersicherungen()[0]).contains("7601000000011"));
        // The code is inserted as the number 11 but looked up as the string "11", so the hash keys
        // must be strings.
        assertEquals("Praxis", stammdaten.getLieferunganHash().get("11"));
        assertEquals("Nachlieferung", stammdaten.getBestellPosArtHash().get("11"));
    }
}
