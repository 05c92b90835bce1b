// Stand-in for the InterBase InterClient JDBC driver, which cannot be had here. It is not
// InterBase: it accepts the jdbc:interbase: URL that Stammdaten.connDB() uses and hands every
// connection on to H2. The H2 URL comes from the system property ctstudio.h2 (default: an
// in-memory database kept for the JVM's life); a database without tables gets the schema
// ctstudio.sql from the class path.
package interbase.interclient;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class Driver implements java.sql.Driver {

    static {
        try {
            DriverManager.registerDriver(new Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public synchronized Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection con = DriverManager.getConnection(
                System.getProperty("ctstudio.h2", "jdbc:h2:mem:ctstudio;DB_CLOSE_DELAY=-1"));
        Statement stmt = con.createStatement();
        ResultSet rs = stmt.executeQuery(
                "select count(*) from information_schema.tables where table_schema = 'PUBLIC'");
        rs.next();
        if (rs.getInt(1) == 0) {
            stmt.execute("RUNSCRIPT FROM 'classpath:ctstudio.sql'");
        }
        stmt.close();
        return con;
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:interbase:");
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
