package ct.rosei.presentation.valueobject;

import java.io.Serializable;

/**
 * Wertobjekt 'rezeptpos'.
 */
public class RezeptPos implements Serializable {
    /**
     * Both numbers default to 0. Nothing here keeps positionsNr unique within one rezeptNr;
     * duplicates are stored as given.
     */
    private int rezeptNr = 0;
    private int positionsNr = 0;
    private String pharmaCode = "";
    private String packungsCode = "";
    private String bezeichnung = "";
    /**
     * The short code fields kkCode, dauerBezug, einnahmeEtikette and verrechnungAn hold only
     * -32768 to 32767. A caller narrowing an int wraps silently: (short) 40000 becomes -25536.
     * What each value means is not defined in this class.
     */
    private short kkCode = 0;
    /**
     * Quantities are accepted unchecked, so zero or negative amounts are stored as given.
     */
    private int bestellMenge = 0;
    private int nachBestellMenge = 0;
    private String gueltigkeitsDatum = "";
    private short dauerBezug = 0;
    /**
     * The dosing fields for morning, midday, evening and night are free text, not numbers. Any
     * string is kept, including the empty default and null.
     */
    private String einnahmeMorgens = "";
    private String einnahmeMittags = "";
    private String einnahmeAbends = "";
    private String einnahmeNachts = "";
    private String einnahmeVorschrift = "";
    private short einnahmeEtikette = 0;
    /**
     * The insurance EAN and number are strings, so leading zeros survive. No length or check-digit
     * test is made here.
     */
    private String versicherungsEan = "";
    private String versicherungsNr = "";
    private short verrechnungAn = 0;
    private String iksCode = "";
    /**
     * Prices are binary floats with about seven significant digits, so they are not exact in
     * decimal. For example, 0.1f is stored as 0.100000001490116..., and sums over many positions
     * can drift in the last cent.
     */
    private float arztPreis = 0.0f;
    private float publikumsPreis = 0.0f;

    /**
     * Leaves every field at its default. Values come only through the setters.
     */
    public RezeptPos() {
    }

    /**
     * @return the rezeptNr
     */
    public int getRezeptNr() {
        return rezeptNr;
    }

    /**
     * @param rezeptNr the rezeptNr to set
     */
    public void setRezeptNr(int rezeptNr) {
        this.rezeptNr = rezeptNr;
    }

    /**
     * @param positionsNr the positionsNr to set
     */
    public void setPositionsNr(int positionsNr) {
        this.positionsNr = positionsNr;
    }

    /**
     * @return the positionsNr
     */
    public int getPositionsNr() {
        return positionsNr;
    }

    /**
     * @param pharmaCode the pharmaCode to set
     */
    public void setPharmaCode(String pharmaCode) {
        // Stored as given, so null replaces the empty-string default.
        this.pharmaCode = pharmaCode;
    }

    /**
     * @return the pharmaCode
     */
    public String getPharmaCode() {
        return pharmaCode;
    }

    /**
     * @param packungsCode the packungsCode to set
     */
    public void setPackungsCode(String packungsCode) {
        this.packungsCode = packungsCode;
    }

    /**
     * @return the packungsCode
     */
    public String getPackungsCode() {
        return packungsCode;
    }

    /**
     * @param bezeichnung the bezeichnung to set
     */
    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }

    /**
     * @return the bezeichnung
     */
    public String getBezeichnung() {
        return bezeichnung;
    }

    /**
     * @param publikumsPreis the publikumsPreis to set
     */
    public void setPublikumsPreis(float publikumsPreis) {
        this.publikumsPreis = publikumsPreis;
    }

    /**
     * @return the publikumsPreis
     */
    public float getPublikumsPreis() {
        return publikumsPreis;
    }

    /**
     * @param arztPreis the arztPreis to set
     */
    public void setArztPreis(float arztPreis) {
        this.arztPreis = arztPreis;
    }

    /**
     * @return the arztPreis
     */
    public float getArztPreis() {
        return arztPreis;
    }

    /**
     * @param iksCode the iksCode to set
     */
    public void setIksCode(String iksCode) {
        this.iksCode = iksCode;
    }

    /**
     * @return the iksCode
     */
    public String getIksCode() {
        return iksCode;
    }
    /**
     * @param kkCode the kkCode to set
     */
    public void setKkCode(short kkCode) {
        this.kkCode = kkCode;
    }

    /**
     * @return the kkCode
     */
    public short getKkCode() {
        return kkCode;
    }

    /**
     * @param bestellMenge the bestellMenge to set
     */
    public void setBestellMenge(int bestellMenge) {
        this.bestellMenge = bestellMenge;
    }

    /**
     * @return the bestellMenge
     */
    public int getBestellMenge() {
        return bestellMenge;
    }

    /**
     * @param nachBestellMenge the nachBestellMenge to set
     */
    public void setNachBestellMenge(int nachBestellMenge) {
        this.nachBestellMenge = nachBestellMenge;
    }

    /**
     * @return the nachBestellMenge
     */
    public int getNachBestellMenge() {
        return nachBestellMenge;
    }

    /**
     * @param gueltigkeitsDatum the gueltigkeitsDatum to set
     */
    public void setGueltigkeitsDatum(String gueltigkeitsDatum) {
        this.gueltigkeitsDatum = gueltigkeitsDatum;
    }

    /**
     * @return the gueltigkeitsDatum
     */
    public String getGueltigkeitsDatum() {
        return gueltigkeitsDatum;
    }

    /**
     * @param dauerBezug the dauerBezug to set
     */
    public void setDauerBezug(short dauerBezug) {
        this.dauerBezug = dauerBezug;
    }

    /**
     * @return the dauerBezug
     */
    public short getDauerBezug() {
        return dauerBezug;
    }

    /**
     * @param einnahmeMorgens the einnahmeMorgens to set
     */
    public void setEinnahmeMorgens(String einnahmeMorgens) {
        this.einnahmeMorgens = einnahmeMorgens;
    }

    /**
     * @return the einnahmeMorgens
     */
    public String getEinnahmeMorgens() {
        return einnahmeMorgens;
    }

    /**
     * @param einnahmeMittags the einnahmeMittags to set
     */
    public void setEinnahmeMittags(String einnahmeMittags) {
        this.einnahmeMittags = einnahmeMittags;
    }

    /**
     * @return the einnahmeMittags
     */
    public String getEinnahmeMittags() {
        return einnahmeMittags;
    }

    /**
     * @param einnahmeAbends the einnahmeAbends to set
     */
    public void setEinnahmeAbends(String einnahmeAbends) {
        this.einnahmeAbends = einnahmeAbends;
    }

    /**
     * @return the einnahmeAbends
     */
    public String getEinnahmeAbends() {
        return einnahmeAbends;
    }

    /**
     * @param einnahmeNachts the einnahmeNachts to set
     */
    public void setEinnahmeNachts(String einnahmeNachts) {
        this.einnahmeNachts = einnahmeNachts;
    }

    /**
     * @return the einnahmeNachts
     */
    public String getEinnahmeNachts() {
        return einnahmeNachts;
    }

    /**
     * @param einnahmeVorschrift the einnahmeVorschrift to set
     */
    public void setEinnahmeVorschrift(String einnahmeVorschrift) {
        this.einnahmeVorschrift = einnahmeVorschrift;
    }

    /**
     * @return the einnahmeVorschrift
     */
    public String getEinnahmeVorschrift() {
        return einnahmeVorschrift;
    }

    /**
     * @param einnahmeEtikette the einnahmeEtikette to set
     */
    public void setEinnahmeEtikette(short einnahmeEtikette) {
        this.einnahmeEtikette = einnahmeEtikette;
    }

    /**
     * @return the einnahmeEtikette
     */
    public short getEinnahmeEtikette() {
        return einnahmeEtikette;
    }

     /**
     * @param verrechnungAn the verrechnungAn to set
     */
    public void setVerrechnungAn(short verrechnungAn) {
        this.verrechnungAn = verrechnungAn;
    }

    /**
     * @return the verrechnungAn
     */
    public short getVerrechnungAn() {
        return verrechnungAn;
    }

    /**
     * @param versicherungsEan the versicherungsEan to set
     */
    public void setVersicherungsEan(String versicherungsEan) {
        this.versicherungsEan = versicherungsEan;
    }

    /**
     * @return the versicherungsEan
     */
    public String getVersicherungsEan() {
        return versicherungsEan;
    }

    /**
     * @param versicherungsNr the versicherungsNr to set
     */
    public void setVersicherungsNr(String versicherungsNr) {
        this.versicherungsNr = versicherungsNr;
    }

    /**
     * @return the versicherungsNr
     */
    public String getVersicherungsNr() {
        return versicherungsNr;
    }
}
