package ct.rosei.presentation.valueobject;

import java.io.Serializable;

/**
 * Wertobjekt 'rezept'.
 */
public class Rezept implements Serializable {

    /**
     * Numeric keys start at 0 until set. This class does not check that a number is positive or
     * that it refers to an existing record.
     */
    private int rezeptnr = 0;
    private int arztnr = 0;
    private int rechnungsnr = 0;
    private int patientennr = 0;
    private int kontonr = 0;
    private int lieferungsnr = 0;
    /**
     * Each status code is kept apart from its display text in uebermittlungsstatusText, and
     * lieferungAn apart from lieferunganText. Setting one never updates the other, so callers must
     * set both to keep them consistent.
     */
    private short uebermittlungsstatus = 0;
    /**
     * Dates are plain strings with no format check, and they default to the empty string.
     * Comparing or sorting them works on text, not on calendar order.
     */
    private String gueltigkeitsdatum = "";
    private String ausstellungsdatum = "";
    private short lieferungAn = 0;
    private String uebermittlungsdatum = "";
    private String lieferunganText = "";
    private String uebermittlungsstatusText = "";
    private String name = "";
    private String vorname = "";
    private String geburtsdatum = "";
    /**
     * This is the only String field with no initial value, so getArztpatientennr returns null, not
     * the empty string, until the setter is called.
     */
    private String arztpatientennr;

    /**
     * Leaves every field at its default. Values come only through the setters.
     */
    public Rezept() {
    }

    /**
     * @return the rezeptnr
     */
    public int getRezeptnr() {
        return rezeptnr;
    }

    /**
     * @param rezeptnr the rezeptnr to set
     */
    public void setRezeptnr(int rezeptnr) {
        // Like every setter here, this stores the value as given, with no range or null check.
        this.rezeptnr = rezeptnr;
    }

     /**
     * @param arztnr the arztnr to set
     */
    public void setArztnr(int arztnr) {
        this.arztnr = arztnr;
    }

    /**
     * @return the arztnr
     */
    public int getArztnr() {
        return arztnr;
    }

    /**
     * @param ausstellungsdatum the ausstellungsdatum to set
     */
    public void setAusstellungsdatum(String ausstellungsdatum) {
        // Passing null stores null, which replaces the empty-string default. Callers that read the
        // field afterwards must then allow for null.
        this.ausstellungsdatum = ausstellungsdatum;
    }

    /**
     * @return the ausstellungsdatum
     */
    public String getAusstellungsdatum() {
        return ausstellungsdatum;
    }

    /**
     * @param gueltigkeitsdatum the gueltigkeitsdatum to set
     */
    public void setGueltigkeitsdatum(String gueltigkeitsdatum) {
        this.gueltigkeitsdatum = gueltigkeitsdatum;
    }

    /**
     * @return the gueltigkeitsdatum
     */
    public String getGueltigkeitsdatum() {
        return gueltigkeitsdatum;
    }

    /**
     * @param lieferungAn the lieferungAn to set
     */
    public void setLieferungAn(short lieferungAn) {
        this.lieferungAn = lieferungAn;
    }

    /**
     * @return the lieferungAn
     */
    public short getLieferungAn() {
        return lieferungAn;
    }

    /**
     * @param uebermittlungsstatus the uebermittlungsstatus to set
     */
    public void setUebermittlungsstatus(short uebermittlungsstatus) {
        this.uebermittlungsstatus = uebermittlungsstatus;
    }

    /**
     * @return the uebermittlungsstatus
     */
    public short getUebermittlungsstatus() {
        return uebermittlungsstatus;
    }

    /**
     * @param uebermittlungsdatum the uebermittlungsdatum to set
     */
    public void setUebermittlungsdatum(String uebermittlungsdatum) {
        this.uebermittlungsdatum = uebermittlungsdatum;
    }

    /**
     * @return the uebermittlungsdatum
     */
    public String getUebermittlungsdatum() {
        return uebermittlungsdatum;
    }

    /**
     * @param rechnungsnr the rechnungsnr to set
     */
    public void setRechnungsnr(int rechnungsnr) {
        this.rechnungsnr = rechnungsnr;
    }

    /**
     * @return the rechnungsnr
     */
    public int getRechnungsnr() {
        return rechnungsnr;
    }

    /**
     * @param patientennr the patientennr to set
     */
    public void setPatientennr(int patientennr) {
        this.patientennr = patientennr;
    }

    /**
     * @return the patientennr
     */
    public int getPatientennr() {
        return patientennr;
    }

    /**
     * @param kontonr the kontonr to set
     */
    public void setKontonr(int kontonr) {
        this.kontonr = kontonr;
    }

    /**
     * @return the kontonr
     */
    public int getKontonr() {
        return kontonr;
    }

    /**
     * @param lieferungsnr the lieferungsnr to set
     */
    public void setLieferungsnr(int lieferungsnr) {
        this.lieferungsnr = lieferungsnr;
    }

    /**
     * @return the lieferungsnr
     */
    public int getLieferungsnr() {
        return lieferungsnr;
    }

    /**
     * @param lieferunganText the lieferunganText to set
     */
    public void setLieferunganText(String lieferunganText) {
        this.lieferunganText = lieferunganText;
    }

    /**
     * @return the lieferunganText
     */
    public String getLieferunganText() {
        return lieferunganText;
    }

    /**
     * @param uebermittlungsstatusText the uebermittlungsstatusText to set
     */
    public void setUebermittlungsstatusText(String uebermittlungsstatusText) {
        this.uebermittlungsstatusText = uebermittlungsstatusText;
    }

    /**
     * @return the uebermittlungsstatusText
     */
    public String getUebermittlungsstatusText() {
        return uebermittlungsstatusText;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param vorname the vorname to set
     */
    public void setVorname(String vorname) {
        this.vorname = vorname;
    }

    /**
     * @return the vorname
     */
    public String getVorname() {
        return vorname;
    }

    /**
     * @param geburtsdatum the geburtsdatum to set
     */
    public void setGeburtsdatum(String geburtsdatum) {
        this.geburtsdatum = geburtsdatum;
    }

    /**
     * @return the geburtsdatum
     */
    public String getGeburtsdatum() {
        return geburtsdatum;
    }

    /**
     * @param arztpatientennr the arztpatientennr to set
     */
    public void setArztpatientennr(String arztpatientennr) {
        this.arztpatientennr = arztpatientennr;
    }

    /**
     * @return the arztpatientennr
     */
    public String getArztpatientennr() {
        return arztpatientennr;
    }
}
