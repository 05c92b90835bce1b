/*
 * Loads code and name lookup tables from a database over JDBC and keeps them in public fields.
 * setup asks connDB for one connection, then runs one query per table in a fixed sequence. Each
 * result is gathered into two reused vectors and copied into a two-row array, and for some tables
 * also into a code-to-name Hashtable. Until setup or a setter fills an array, its rows are null.
 * The getters and setters pass arrays and maps by reference, so every holder of an instance shares
 * the same data.
 */
package ct.rosei.presentation.valueobject;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stammdaten.
 */
public class Stammdaten implements Serializable {

    /**
     * Each array has two rows: row 0 receives codes and row 1 names, both in query order, so index
     * i in both rows belongs to one table row. For example, kantone[0][3] is the code whose name
     * is kantone[1][3].
     */
    public String[][] unfallVersicherungen = new String[2][];
    public String[][] anreden = new String[2][];
    public String[][] geschlechter = new String[2][];
    public String[][] kantone = new String[2][];
    public String[][] krankenVersicherungen = new String[2][];
    public String[][] lieferungan = new String[2][];
    public String[][] rechnungan = new String[2][];
    /**
     * setup never writes status or lieferungsArt; they keep their null rows unless setStatus or
     * setLieferungsArt replaces the whole array.
     */
    public String[][] status = new String[2][];
    public String[][] lieferungsArt = new String[2][];
    public String[][] bestellPosArt = new String[2][];
    /**
     * Code-to-name maps. setup fills lieferunganHash, bestellPosArtHash, unfallVersicherungenHash
     * and krankenVersicherungenHash; anredenHash, statusHash and lieferungsArtHash change only
     * through their setters. For a repeated code, a map keeps the name of the last row read, while
     * the arrays keep every row.
     */
    public Hashtable lieferunganHash = new Hashtable();
    public Hashtable anredenHash = new Hashtable();
    public Hashtable statusHash = new Hashtable();
    public Hashtable lieferungsArtHash = new Hashtable();
    public Hashtable bestellPosArtHash = new Hashtable();
    public Hashtable unfallVersicherungenHash = new Hashtable();
    public Hashtable krankenVersicherungenHash = new Hashtable();

    public Stammdaten() {
    }

    /**
     * Opens a new connection on each call. If the driver cannot be loaded, the error is printed
     * and a connection is still attempted. On SQLException the details are printed and null is
     * returned, so callers must check for null. User and password come from the system properties
     * ctstudio.db.user (default SYSDBA) and ctstudio.db.password.
     */
    public Connection connDB() {
        // Stays null when getConnection throws, which is what setup checks for.
        Connection con = null;
        try {
            // Loading the driver class lets it register itself with DriverManager; the created
            // instance is not kept. A failure here is only printed, so if no driver accepts the
            // URL, the getConnection call below ends in the SQLException branch.
            Class.forName("interbase.interclient.Driver").newInstance();
        } catch (Exception e) {
            System.err.println("Unable to load driver.");
            e.printStackTrace();
        }
        try {
            // The user and password are read from system properties on every call, so changing
            // them takes effect with the next connDB call.
            con = DriverManager.
                    getConnection("jdbc:interbase://localhost/c:/Program Files/CT/CTStudio4/CTStudio.idb",
                            System.getProperty("ctstudio.db.user", "SYSDBA"), System.getProperty("ctstudio.db.password"));
        } catch (SQLException E) {
            System.out.println("SQLException: " + E.getMessage());
            System.out.println("SQLState:     " + E.getSQLState());
            System.out.println("VendorError:  " + E.getErrorCode());
        }

        return con;
    }

    /**
     * Loads the lookup tables one after another over one connection, then closes it. If connDB
     * returns null, setup throws SQLException. Calling setup again adds to the existing maps and
     * replaces the arrays.
     */
    public void setup() throws SQLException {
        // A single connection serves all eight queries; each table block opens its own Statement
        // on it.
        Connection con = connDB();
        if (con == null) {
            throw new SQLException("Keine Verbindung zur Datenbank.");
        }
        try {
            // Both vectors are shared by all table blocks and emptied after each one. code and
            // name grow in step, so their sizes match when they are copied into the two array
            // rows.
            Vector code = new Vector();
            Vector name = new Vector();

            // kanton
            try {
                Statement stmt = con.createStatement();
                // Kantone and both insurance lists are ordered by name and the other tables by
                // code; array order follows each ORDER BY.
                ResultSet rs = stmt.executeQuery("select code, name from kanton order by name");
                while (rs.next()) {
                    String tmpCode = rs.getString("code");
                    String tmpName = rs.getString("name");
                    code.add(tmpCode);
                    name.add(tmpName);
                }
                // toArray with a zero-length template returns a new array sized to the vector, so
                // an empty table gives zero-length rows rather than null. If the query fails,
                // these assignments are skipped and the previous rows stay.
                kantone[0] = (String[]) code.toArray(new String[0]);
                kantone[1] = (String[]) name.toArray(new String[0]);
                rs.close();
                stmt.close();
            } catch (SQLException e) {
                // A failing table is printed and skipped, and setup goes on with the next one, so
                // after setup some tables can be loaded while others are unchanged.
                System.out.println(e.toString());
            }

            // Without clearing, the next table would start with these rows: with 26 kantone and 3
            // anreden, anreden[0] would get 29 entries, the kantone codes first. Clearing also
            // drops rows left by a block that failed partway through its loop.
            code.clear();
            name.clear();
        
            // anrede
            try {
                Statement stmt = con.createStatement();
                ResultSet rs = stmt.executeQuery("select code, name from anrede order by code");
                while (rs.next()) {
                    String tmpCode = rs.getString("code");
                    String tmpName = rs.getString("name");
                    code.add(tmpCode);
                    name.add(tmpName);
                }
                anreden[0] = (String[]) code.toArray(new String[0]);
                anreden[1] = (String[]) name.toArray(new String[0]);
                rs.close();
                stmt.close();
            } catch (SQLException e) {
                System.out.println(e.toString());
            }

            code.clear();
            name.clear();

            // geschlecht
            try {
                Statement stmt = con.createStatement();
                ResultSet rs = stmt.executeQuery("select code, name from geschlecht order by code");
                while (rs.next()) {
                    String tmpCode = rs.getString("code");
                    String tmpName = rs.getString("name");
                    code.add(tmpCode);
                    name.add(tmpName);
                }
                geschlechter[0] = (String[]) code.toArray(new String[0]);
                geschlechter[1] = (String[]) name.toArray(new String[0]);
                rs.close();
                stmt.close();
            } catch (SQLException e) {
                System.out.println(e.toString());
            }

            code.clear();
            name.clear();

            // unfallversicherungen
            try {
                Statement stmt = con.createStatement();
                // Both insurance lists come from one table, split by its typ column: 'UV' rows
                // here and 'KV' rows in the next block. The EAN code is the key in the arrays and
                // in the map.
                ResultSet rs = stmt.executeQuery("select eancode, name from versicherung where typ='UV' order by name");
                while (rs.next()) {
                    String tmpCode = rs.getString("eancode");
                    String tmpName = rs.getString("name");
                    code.add(tmpCode);
                    // Hashtable rejects null, so a row with a null EAN code or name throws
                    // NullPointerException here. The SQLException handler does not catch it, so setup
                    // stops at this point and the connection is closed in the finally block.
                    unfallVersicherungenHash.put(tmpCode, tmpName);
                    name.add(tmpName);
                }
                unfallVersicherungen[0] = (String[]) code.toArray(new String[0]);
                unfallVersicherungen[1] = (String[]) name.toArray(new String[0]);
                rs.close();
                stmt.close();
            } catch (SQLException e) {
                System.out.println(e.toString());
            }

            code.clear();
            name.clear();

            // krankenversicherungen
            try {
                Statement stmt = con.createStatement();
                ResultSet rs = stmt.executeQuery("select eancode, name from versicherung where typ = 'KV' order by name");
                while (rs.next()) {
                    String tmpCode = rs.getString("eancode");
                    String tmpName = rs.getString("name");
                    code.add(tmpCode);
                    // If two KV rows share an EAN code, the arrays hold both while the map keeps
                    // the later row's name; because rows are ordered by name, that is the
                    // alphabetically later one.
                    krankenVersicherungenHash.put(tmpCode, tmpName);
                    name.add(tmpName);
                }
                krankenVersicherungen[0] = (String[]) code.toArray(new String[0]);
                krankenVersicherungen[1] = (String[]) name.toArray(new String[0]);
                rs.close();
                stmt.close();
            } catch (SQLException e) {
                System.out.println(e.toString());
            }

            code.clear();
            name.clear();

            // lieferung an
            try {
                Statement stmt = con.createStatement();
                ResultSet rs = stmt.executeQuery("select code, name from lieferungan order by code");
                while (rs.next()) {
                    String tmpCode = rs.getString("code");
                    String tmpName = rs.getString("name");
                    code.add(tmpCode);
                    // Filled together with the arrays, so a code taken from lieferungan[0] finds
                    // its name here without a search through the array.
                    lieferunganHash.put(tmpCode, tmpName);
                    name.add(tmpName);
                }
                lieferungan[0] = (String[]) code.toArray(new String[0]);
                lieferungan[1] = (String[]) name.toArray(new String[0]);
                rs.close();
                stmt.close();
            } catch (SQLException e) {
                System.out.println(e.toString());
            }

            code.clear();
            name.clear();

            // bestellposart
            try {
                Statement stmt = con.createStatement();
                ResultSet rs = stmt.executeQuery("select code, name from bestellposart order by code");
                while (rs.next()) {
                    String tmpCode = rs.getString("code");
                    String tmpName = rs.getString("name");
                    code.add(tmpCode);
                    bestellPosArtHash.put(tmpCode, tmpName);
                    name.add(tmpName);
                }
                bestellPosArt[0] = (String[]) code.toArray(new String[0]);
                bestellPosArt[1] = (String[]) name.toArray(new String[0]);
                rs.close();
                stmt.close();
            } catch (SQLException e) {
                System.out.println(e.toString());
            }

            code.clear();
            name.clear();

            // rechnung an
            try {
                Statement stmt = con.createStatement();
                // rechnungan, like kantone, anreden and geschlechter, gets arrays only and no map.
                ResultSet rs = stmt.executeQuery("select code, name from rechnungan order by code");
                while (rs.next()) {
                    String tmpCode = rs.getString("code");
                    String tmpName = rs.getString("name");
                    code.add(tmpCode);
                    name.add(tmpName);
                }
                rechnungan[0] = (String[]) code.toArray(new String[0]);
                rechnungan[1] = (String[]) name.toArray(new String[0]);
                rs.close();
                stmt.close();
            } catch (SQLException e) {
                System.out.println(e.toString());
            }

            code.clear();
            name.clear();
        } finally {
            // The connection is closed after all tables have been read, or when a table stops setup
            // with an exception. A failure while closing is printed and ignored.
            try {
                con.close();
            } catch (SQLException e) {
                System.out.println(e.toString());
            }
        }
    }

    /**
     * The getters return the stored arrays and maps themselves, not copies, so a change made by
     * one caller is seen by every other holder of this instance.
     */
    public String[][] getAnreden() {
        return anreden;
    }

    public String[][] getGeschlechter() {
        return geschlechter;
    }

    public String[][] getKantone() {
        return kantone;
    }

    public String[][] getKrankenVersicherungen() {
        return krankenVersicherungen;
    }

    public String[][] getLieferungan() {
        return lieferungan;
    }

    public String[][] getStatus() {
        return status;
    }

    public Hashtable getLieferunganHash() {
        return lieferunganHash;
    }

    public String[][] getRechnungan() {
        return rechnungan;
    }

    public String[][] getUnfallVersicherungen() {
        return unfallVersicherungen;
    }

    /**
     * The setters replace the reference. A later setup then writes its rows into the array passed
     * here, and the caller still holds that array.
     */
    public void setAnreden(String[][] anreden) {
        this.anreden = anreden;
    }

    public void setGeschlechter(String[][] geschlechter) {
        this.geschlechter = geschlechter;
    }

    public void setKantone(String[][] kantone) {
        this.kantone = kantone;
    }

    public void setKrankenVersicherungen(String[][] krankenVersicherungen) {
        this.krankenVersicherungen = krankenVersicherungen;
    }

    public void setLieferungan(String[][] lieferungan) {
        this.lieferungan = lieferungan;
    }

    /**
     * A later setup adds its entries to the map passed here and keeps any entries already in it.
     */
    public void setLieferunganHash(Hashtable lieferunganHash) {
        this.lieferunganHash = lieferunganHash;
    }

    public void setRechnungan(String[][] rechnungan) {
        this.rechnungan = rechnungan;
    }

    public void setUnfallVersicherungen(String[][] unfallVersicherungen) {
        this.unfallVersicherungen = unfallVersicherungen;
    }

    public void setStatus(String[][] status) {
        this.status = status;
    }

    public void setLieferungsArt(String[][] lieferungsArt) {
        this.lieferungsArt = lieferungsArt;
    }

    public String[][] getLieferungsArt() {
        return lieferungsArt;
    }

    public void setStatusHash(Hashtable statusHash) {
        this.statusHash = statusHash;
    }

    public Hashtable getStatusHash() {
        return statusHash;
    }

    public void setLieferungsArtHash(Hashtable lieferungsArtHash) {
        this.lieferungsArtHash = lieferungsArtHash;
    }

    public Hashtable getLieferungsArtHash() {
        return lieferungsArtHash;
    }

    public String[][] getBestellPosArt() {
        return bestellPosArt;
    }

    public Hashtable getBestellPosArtHash() {
        return bestellPosArtHash;
    }

    public void setBestellPosArt(String[][] bestellPosArt) {
        this.bestellPosArt = bestellPosArt;
    }

    public void setBestellPosArtHash(Hashtable bestellPosArtHash) {
        this.bestellPosArtHash = bestellPosArtHash;
    }

    public Hashtable getUnfallVersicherungenHash() {
        return unfallVersicherungenHash;
    }

    public void setUnfallVersicherungenHash(Hashtable unfallVersicherungenHash) {
        this.unfallVersicherungenHash = unfallVersicherungenHash;
    }

    public Hashtable getKrankenVersicherungenHash() {
        return krankenVersicherungenHash;
    }

    public void setKrankenVersicherungenHash(Hashtable krankenVersicherungenHash) {
        this.krankenVersicherungenHash = krankenVersicherungenHash;
    }

    public Hashtable getAnredenHash() {
        return anredenHash;
    }

    public void setAnredenHash(Hashtable anredenHash) {
        this.anredenHash = anredenHash;
    }
}
