/*
 * Serializable value object describing one interaction between two medications, A and B. For each
 * side it keeps a name, a pharmacode, a prescription number and an issue date. Both sides share
 * text fields for relevance, effect, two agent groups, a status and a document key. The class has
 * no logic beyond setters and getters, which accept any value, including null.
 */
package ct.rosei.presentation.valueobject;

import java.io.Serializable;

public class Interaktion implements Serializable {
  /**
   * Fields come in A/B pairs for the two medications. Nothing ties a pharmacode to its name or
   * prescription number, so callers must fill each side consistently.
   */
  private String medikamentA;
  private String medikamentB;
  private String relevanz;
  private String interaktionseffekt;
  private String pharmacodeA;
  private String pharmacodeB;
  private int rezeptnrA;
  private int rezeptnrB;
  private String ausstellungsdatumA;
  private String ausstellungsdatumB;
  /**
   * The groups are numbered 1 and 2 rather than A and B, so this class does not fix which side
   * each group belongs to.
   */
  private String wirkstoffgruppe1;
  private String wirkstoffgruppe2;
  /**
   * status and relevanz are free Strings rather than codes, unlike the short status field of
   * Bestellung.
   */
  private String status;
  private String docKey;

// ------------------------------------------------
// constructor

  public Interaktion() {
    // Every String starts empty and both prescription numbers start at 0, so an unfilled object
    // reads as blanks rather than null.
    this.medikamentA = "";
    this.medikamentB = "";
    this.relevanz = "";
    this.interaktionseffekt = "";
    this.pharmacodeA = "";
    this.pharmacodeB = "";
    this.rezeptnrA = 0;
    this.rezeptnrB = 0;
    this.ausstellungsdatumA = "";
    this.ausstellungsdatumB = "";
    this.wirkstoffgruppe1 = "";
    this.wirkstoffgruppe2 = "";
    this.status = "";
    this.docKey = "";
  }

// ------------------------------------------------
// get- und set-Methoden

  public void setMedikamentA(String value) {
    this.medikamentA = value;
  }

  public String getMedikamentA() {
    return medikamentA;
  }

  public void setMedikamentB(String value) {
    this.medikamentB = value;
  }

  public String getMedikamentB() {
    return medikamentB;
  }

  public void setRelevanz(String value) {
    this.relevanz = value;
  }

  public String getRelevanz() {
    return relevanz;
  }

  public void setInteraktionseffekt(String value) {
    this.interaktionseffekt = value;
  }

  public String getInteraktionseffekt() {
    return interaktionseffekt;
  }

  public void setPharmacodeA(String value) {
    this.pharmacodeA = value;
  }

  public String getPharmacodeA() {
    return pharmacodeA;
  }

  public void setPharmacodeB(String value) {
    this.pharmacodeB = value;
  }

  public String getPharmacodeB() {
    return pharmacodeB;
  }

  public void setRezeptnrA(int value) {
    this.rezeptnrA = value;
  }

  public int getRezeptnrA() {
    return rezeptnrA;
  }

  public void setRezeptnrB(int value) {
    this.rezeptnrB = value;
  }

  public int getRezeptnrB() {
    return rezeptnrB;
  }

  public void setAusstellungsdatumA(String value) {
    this.ausstellungsdatumA = value;
  }

  public String getAusstellungsdatumA() {
    return ausstellungsdatumA;
  }

  public void setAusstellungsdatumB(String value) {
    this.ausstellungsdatumB = value;
  }

  public String getAusstellungsdatumB() {
    return ausstellungsdatumB;
  }

  public void setWirkstoffgruppe1(String value) {
    this.wirkstoffgruppe1 = value;
  }

  public String getWirkstoffgruppe1() {
    return wirkstoffgruppe1;
  }

  public void setWirkstoffgruppe2(String value) {
    this.wirkstoffgruppe2 = value;
  }

  public String getWirkstoffgruppe2() {
    return wirkstoffgruppe2;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  public String getStatus() {
    return status;
  }

  public void setDocKey(String value) {
    this.docKey = value;
  }

  public String getDocKey() {
    return docKey;
  }
}
