package ct.rosei;

import ct.rosei.ejb.interf.CtSessionBeanHome;
import ct.rosei.ejb.interf.CtSessionBeanInterf;
import ct.rosei.presentation.valueobject.Stammdaten;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Starts the embedded EJB container once per test class and hands out the bean through its home.
 */
public abstract class BeanBasis {

    private static EJBContainer container;
    protected static CtSessionBeanInterf bean;

    @BeforeClass
    public static void starten() throws Exception {
        container = EJBContainer.createEJBContainer();
        CtSessionBeanHome home = (CtSessionBeanHome) container.getContext()
                .lookup("java:global/rosei/CtSessionBean!ct.rosei.ejb.interf.CtSessionBeanHome");
        bean = home.create();
    }

    @AfterClass
    public static void beenden() {
        container.close();
    }

    /** Runs one statement on the database the bean uses. */
    protected static void sql(String sql, Object... werte) throws SQLException {
        Connection con = new Stammdaten().connDB();
        try {
            PreparedStatement stmt = con.prepareStatement(sql);
            for (int i = 0; i < werte.length; i++) {
                stmt.setObject(i + 1, werte[i]);
            }
            stmt.executeUpdate();
        } finally {
            con.close();
        }
    }

    /** A sort or filter map with one entry. */
    protected static Hashtable tabelle(String schluessel, Object wert) {
        Hashtable tabelle = new Hashtable();
        tabelle.put(schluessel, wert);
        return tabelle;
    }
}
