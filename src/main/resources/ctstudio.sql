-- Schema of the prescription and ordering database. Column names are the value objects' field
-- names in lower case; dates are ISO strings (yyyy-MM-dd).

CREATE TABLE kanton (code VARCHAR(10), name VARCHAR(100));
CREATE TABLE anrede (code SMALLINT, name VARCHAR(100));
CREATE TABLE geschlecht (code SMALLINT, name VARCHAR(100));
CREATE TABLE lieferungan (code SMALLINT, name VARCHAR(100));
CREATE TABLE rechnungan (code SMALLINT, name VARCHAR(100));
CREATE TABLE bestellposart (code INTEGER, name VARCHAR(100));
CREATE TABLE status (code SMALLINT, name VARCHAR(100));
CREATE TABLE lieferungsart (code SMALLINT, name VARCHAR(100));
CREATE TABLE versicherung (eancode VARCHAR(20), name VARCHAR(100), typ VARCHAR(2));

CREATE TABLE arzt (arztnr INTEGER NOT NULL PRIMARY KEY, name VARCHAR(100), vorname VARCHAR(100),
  konkordatsnr VARCHAR(20));

CREATE TABLE patient (patientnr INTEGER NOT NULL PRIMARY KEY, strassenr VARCHAR(100),
  vorname VARCHAR(100), name VARCHAR(100), plz VARCHAR(10), ort VARCHAR(100), kanton VARCHAR(10),
  email VARCHAR(100), krankenvers VARCHAR(20), unfallvers VARCHAR(20),
  titelfirmaheim VARCHAR(100), telefonprivat VARCHAR(30), telefongeschaeft VARCHAR(30),
  telefax VARCHAR(30), kvnummer VARCHAR(30), uvnummer VARCHAR(30), land VARCHAR(50),
  arztpatientennr VARCHAR(30), arztnr INTEGER, sprache SMALLINT, geschlecht SMALLINT,
  anrede SMALLINT, gebdat VARCHAR(10), konkordatsnr VARCHAR(20));

CREATE TABLE konto (kontonr INTEGER NOT NULL PRIMARY KEY, arztnr INTEGER, kontoname VARCHAR(100),
  kontonrlieferantbest VARCHAR(30), passwort VARCHAR(50), rezeptfax SMALLINT,
  bestellungen SMALLINT, asasid VARCHAR(30), rezept INTEGER, bestellung INTEGER,
  defaultkonto INTEGER, modus INTEGER, kontonrlieferantrez VARCHAR(30));

CREATE TABLE lieferadresse (adressnr INTEGER NOT NULL PRIMARY KEY, kontonr INTEGER,
  name VARCHAR(100), strasse VARCHAR(100), plz VARCHAR(10), ort VARCHAR(100));
CREATE TABLE rechnungadresse (adressnr INTEGER NOT NULL PRIMARY KEY, kontonr INTEGER,
  name VARCHAR(100), strasse VARCHAR(100), plz VARCHAR(10), ort VARCHAR(100));

CREATE TABLE rezept (rezeptnr INTEGER NOT NULL PRIMARY KEY, arztnr INTEGER, rechnungsnr INTEGER,
  patientennr INTEGER, kontonr INTEGER, lieferungsnr INTEGER, uebermittlungsstatus SMALLINT,
  gueltigkeitsdatum VARCHAR(10), ausstellungsdatum VARCHAR(10), lieferungan SMALLINT,
  uebermittlungsdatum VARCHAR(10));

CREATE TABLE rezeptpos (rezeptnr INTEGER NOT NULL, positionsnr INTEGER NOT NULL,
  pharmacode VARCHAR(20), packungscode VARCHAR(20), bezeichnung VARCHAR(100), kkcode SMALLINT,
  bestellmenge INTEGER, nachbestellmenge INTEGER, gueltigkeitsdatum VARCHAR(10),
  dauerbezug SMALLINT, einnahmemorgens VARCHAR(20), einnahmemittags VARCHAR(20),
  einnahmeabends VARCHAR(20), einnahmenachts VARCHAR(20), einnahmevorschrift VARCHAR(200),
  einnahmeetikette SMALLINT, versicherungsean VARCHAR(20), versicherungsnr VARCHAR(30),
  verrechnungan SMALLINT, ikscode VARCHAR(20), arztpreis FLOAT, publikumspreis FLOAT,
  PRIMARY KEY (rezeptnr, positionsnr));

CREATE TABLE bestellung (bestellnr INTEGER NOT NULL PRIMARY KEY, arztnr INTEGER, kontonr INTEGER,
  uebermittlungsstatus SMALLINT, bestelldatum VARCHAR(10), lieferungsart SMALLINT,
  uebermittlungsdatum VARCHAR(10));

CREATE TABLE bestellpos (bestellnr INTEGER NOT NULL, positionsnr INTEGER NOT NULL,
  pharmacode VARCHAR(20), packungscode VARCHAR(20), bezeichnung VARCHAR(100), kkcode SMALLINT,
  bestellmenge INTEGER, ikscode VARCHAR(20), arztpreis FLOAT, publikumspreis FLOAT,
  positionsart INTEGER, PRIMARY KEY (bestellnr, positionsnr));

CREATE TABLE medikament (pharmacode VARCHAR(20) NOT NULL PRIMARY KEY, bezeichnung VARCHAR(100),
  menge INTEGER, pp FLOAT, ppm FLOAT, iks VARCHAR(20), kk SMALLINT, packungscode VARCHAR(20),
  atccode VARCHAR(20), generikagruppe VARCHAR(20), lagerungsart SMALLINT,
  kompendiumscode VARCHAR(20), mutationsart SMALLINT, lieferbar SMALLINT, direktversand SMALLINT,
  wirkstoffgruppe VARCHAR(20));

CREATE TABLE arztstamm (arztnr INTEGER NOT NULL, pharmacode VARCHAR(20) NOT NULL,
  PRIMARY KEY (arztnr, pharmacode));

CREATE TABLE kompendium (kompendiumscode VARCHAR(20) NOT NULL PRIMARY KEY,
  kompendiumstext VARCHAR(4000));

CREATE TABLE interaktion (wirkstoffgruppe1 VARCHAR(20), wirkstoffgruppe2 VARCHAR(20),
  relevanz VARCHAR(50), interaktionseffekt VARCHAR(1000), dockey VARCHAR(50), status VARCHAR(50));

CREATE TABLE nummer (name VARCHAR(20) NOT NULL PRIMARY KEY, wert INTEGER NOT NULL);
INSERT INTO nummer (name, wert) VALUES ('patient', 0);
INSERT INTO nummer (name, wert) VALUES ('rezept', 0);
INSERT INTO nummer (name, wert) VALUES ('bestellung', 0);
INSERT INTO nummer (name, wert) VALUES ('konto', 0);
INSERT INTO nummer (name, wert) VALUES ('adresse', 0);
