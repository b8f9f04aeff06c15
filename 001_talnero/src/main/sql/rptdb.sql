-- Right Reporter repository (rptdb): the 28 tables and their seed rows, for PostgreSQL.
-- Load into an empty database:  psql -d rptdb -f rptdb.sql

CREATE TABLE userauth (
  userid INTEGER NOT NULL,
  login VARCHAR(64),
  password VARCHAR(64),
  groups VARCHAR(32),
  datasrc VARCHAR(64),
  urloptions TEXT,
  PRIMARY KEY (userid)
);
CREATE TABLE cdata (
  cfid VARCHAR(16) NOT NULL,
  app VARCHAR(16) NOT NULL,
  data VARCHAR(255),
  num1 INTEGER,
  PRIMARY KEY (cfid, app)
);
CREATE TABLE groups (
  groupid INTEGER NOT NULL,
  groupname VARCHAR(64),
  description VARCHAR(255),
  PRIMARY KEY (groupid)
);
CREATE TABLE seclvls (
  securitylevel INTEGER NOT NULL,
  description VARCHAR(255),
  PRIMARY KEY (securitylevel)
);
CREATE TABLE objtypes (
  id INTEGER NOT NULL,
  typeofobject VARCHAR(64),
  PRIMARY KEY (id)
);
CREATE TABLE objgrp (
  typeofobject INTEGER NOT NULL,
  objectid INTEGER NOT NULL,
  groupid INTEGER NOT NULL,
  securitylevel INTEGER,
  PRIMARY KEY (typeofobject, objectid, groupid)
);
CREATE TABLE folders (
  folderid INTEGER NOT NULL,
  name VARCHAR(255),
  description VARCHAR(255),
  image VARCHAR(255),
  userid INTEGER,
  PRIMARY KEY (folderid)
);
CREATE TABLE odbcinfo (
  odbcid INTEGER NOT NULL,
  odbcname VARCHAR(64),
  datasrc VARCHAR(64),
  PRIMARY KEY (odbcid)
);
CREATE TABLE dbdef (
  databasename VARCHAR(64) NOT NULL,
  dbdriver VARCHAR(255),
  dburl VARCHAR(255),
  text1 VARCHAR(255),
  PRIMARY KEY (databasename)
);
CREATE TABLE dbquery (
  dbqid INTEGER NOT NULL,
  odbcid INTEGER,
  qryname VARCHAR(255),
  sqlquery TEXT,
  comments TEXT,
  PRIMARY KEY (dbqid)
);
CREATE TABLE dbtables (
  dbtid INTEGER NOT NULL,
  odbcid INTEGER,
  tblname VARCHAR(255),
  tbltype VARCHAR(16),
  dbqid INTEGER,
  text1 VARCHAR(255),
  PRIMARY KEY (dbtid)
);
CREATE TABLE dbfields (
  dbfid INTEGER NOT NULL,
  dbtid INTEGER,
  fldname VARCHAR(255),
  fldtype VARCHAR(32),
  text1 VARCHAR(255),
  num1 INTEGER,
  PRIMARY KEY (dbfid)
);
CREATE TABLE tblinfo (
  tblid INTEGER NOT NULL,
  dbtid INTEGER,
  tbldesc VARCHAR(255),
  notes TEXT,
  filtercond TEXT,
  PRIMARY KEY (tblid)
);
CREATE TABLE fldinfo (
  fldid INTEGER NOT NULL,
  tblid INTEGER,
  dbfid INTEGER,
  flddesc VARCHAR(255),
  notes TEXT,
  formulaname VARCHAR(255),
  formulatext TEXT,
  isdbfld INTEGER,
  format VARCHAR(32),
  dispformat VARCHAR(64),
  seq INTEGER,
  text1 VARCHAR(255),
  PRIMARY KEY (fldid)
);
CREATE TABLE rpttbl (
  rptid INTEGER NOT NULL,
  rptname VARCHAR(255),
  rptdesc VARCHAR(1000),
  tblid INTEGER,
  rptcolor VARCHAR(32),
  hdrcolor VARCHAR(32),
  rptstyle INTEGER,
  unidisplay INTEGER,
  summary INTEGER,
  folderid INTEGER,
  urloptions TEXT,
  displaytableingraph INTEGER,
  displayxtabtotals INTEGER,
  preambletext TEXT,
  postambletext TEXT,
  num1 INTEGER,
  text1 VARCHAR(255),
  PRIMARY KEY (rptid)
);
CREATE TABLE rptflds (
  rptfldid INTEGER NOT NULL,
  rptid INTEGER,
  fldid INTEGER,
  seq INTEGER,
  flddesc VARCHAR(255),
  totals INTEGER,
  func VARCHAR(32),
  coldisplay INTEGER,
  text1 VARCHAR(64),
  text2 VARCHAR(255),
  xtabtype VARCHAR(4),
  btext TEXT,
  atext TEXT,
  colwidth INTEGER,
  colwidthunit VARCHAR(16),
  colwidthdefault INTEGER,
  formulatext TEXT,
  coltype VARCHAR(32),
  formulaname VARCHAR(255),
  formuladatatype VARCHAR(32),
  rangestart VARCHAR(64),
  rangeend VARCHAR(64),
  rangestep DOUBLE PRECISION,
  crosstabvalues INTEGER,
  listvalues TEXT,
  listtitle VARCHAR(255),
  rangedatetype VARCHAR(32),
  num1 INTEGER,
  PRIMARY KEY (rptfldid)
);
CREATE TABLE whereinf (
  whereid INTEGER NOT NULL,
  rptfldid INTEGER,
  seq INTEGER,
  andor VARCHAR(8),
  condition VARCHAR(32),
  inputtype VARCHAR(16),
  inputvalue TEXT,
  inputfieldname VARCHAR(255),
  num1 INTEGER,
  isreqd INTEGER,
  whereprompt VARCHAR(255),
  atext TEXT,
  PRIMARY KEY (whereid)
);
CREATE TABLE sortinfo (
  sortid INTEGER NOT NULL,
  rptfldid INTEGER,
  seq INTEGER,
  ord VARCHAR(8),
  printtot INTEGER,
  totcolor VARCHAR(32),
  fldcb INTEGER,
  printothfldid VARCHAR(1000),
  totmessage VARCHAR(255),
  printmessage INTEGER,
  num1 INTEGER,
  PRIMARY KEY (sortid)
);
CREATE TABLE auxtbl (
  auxtblid INTEGER NOT NULL,
  seq INTEGER,
  rptid INTEGER,
  tblid INTEGER,
  odbcid INTEGER,
  comments TEXT,
  num1 INTEGER,
  PRIMARY KEY (auxtblid)
);
CREATE TABLE auxwhfld (
  auxfldid INTEGER NOT NULL,
  seq INTEGER,
  auxtblid INTEGER,
  srctblid INTEGER,
  auxfldcmp INTEGER,
  andor VARCHAR(8),
  cond VARCHAR(32),
  desttblid INTEGER,
  tblfld INTEGER,
  inputtype VARCHAR(16),
  inputvalue TEXT,
  inputfieldname VARCHAR(255),
  PRIMARY KEY (auxfldid)
);
CREATE TABLE drillmas (
  drilldownid INTEGER NOT NULL,
  srcrptid INTEGER,
  drilldownname VARCHAR(255),
  destrptid INTEGER,
  num1 INTEGER,
  PRIMARY KEY (drilldownid)
);
CREATE TABLE drilldet (
  drilldetailid INTEGER NOT NULL,
  drilldownid INTEGER,
  srcfieldid INTEGER,
  destfieldid INTEGER,
  PRIMARY KEY (drilldetailid)
);
CREATE TABLE graphinf (
  graphid INTEGER NOT NULL,
  rptid INTEGER,
  graphtitle VARCHAR(255),
  comments TEXT,
  valuerptfldid INTEGER,
  namerptfldid INTEGER,
  sumvaluefld INTEGER,
  sortfldid INTEGER,
  graphtype VARCHAR(32),
  graphorient VARCHAR(32),
  showlegend INTEGER,
  backgroundcolor VARCHAR(32),
  rowspace INTEGER,
  blocksize INTEGER,
  graphsize INTEGER,
  pieheight INTEGER,
  piewidth INTEGER,
  showitems INTEGER,
  showvalue INTEGER,
  num1 INTEGER,
  num2 INTEGER,
  text1 VARCHAR(32),
  PRIMARY KEY (graphid)
);
CREATE TABLE schedulr (
  scheduleid INTEGER NOT NULL,
  reportid INTEGER,
  schedulename VARCHAR(255),
  scheduledesc VARCHAR(255),
  url TEXT,
  jspurl TEXT,
  jspqstring TEXT,
  startdate TIMESTAMP,
  starttime TIMESTAMP,
  enddate TIMESTAMP,
  endtime TIMESTAMP,
  schinterval INTEGER,
  schoutfile VARCHAR(255),
  filepath VARCHAR(255),
  emailaddress TEXT,
  fromemail VARCHAR(255),
  esubject VARCHAR(255),
  emailcontent TEXT,
  sendreportaslink INTEGER,
  ranlast TIMESTAMP,
  text1 VARCHAR(255),
  PRIMARY KEY (scheduleid)
);
CREATE TABLE rangedatatbl (
  dataid INTEGER NOT NULL,
  datarangename VARCHAR(255),
  datarangedesc VARCHAR(255),
  PRIMARY KEY (dataid)
);
CREATE TABLE rangetbl (
  rangeid INTEGER NOT NULL,
  dataid INTEGER,
  rangename VARCHAR(255),
  rangedesc VARCHAR(255),
  rangestart DOUBLE PRECISION,
  rangeend DOUBLE PRECISION,
  rangebgcolor VARCHAR(32),
  rangefgcolor VARCHAR(32),
  PRIMARY KEY (rangeid)
);
CREATE TABLE selectbl (
  selectid VARCHAR(32) NOT NULL,
  val VARCHAR(64) NOT NULL,
  description VARCHAR(255),
  PRIMARY KEY (selectid, val)
);
CREATE TABLE listbox (
  id INTEGER NOT NULL,
  listboxname VARCHAR(255),
  description VARCHAR(255),
  listboxquery TEXT,
  valuefield VARCHAR(255),
  displayfield VARCHAR(255),
  odbcid INTEGER,
  PRIMARY KEY (id)
);

-- ---------------------------------------------------------------- seed rows

-- the first user: a Superuser working in the repository rptdb
INSERT INTO userauth (userid, login, password, groups, datasrc, urloptions)
VALUES (1, 'admin', 'admin', 'Superuser', 'rptdb', '');

-- security levels of objgrp.securitylevel
INSERT INTO seclvls VALUES (1, 'Low');
INSERT INTO seclvls VALUES (2, 'Medium');
INSERT INTO seclvls VALUES (3, 'High');

-- object types of objgrp.typeofobject
INSERT INTO objtypes VALUES (1, 'Table');
INSERT INTO objtypes VALUES (2, 'Report');
INSERT INTO objtypes VALUES (3, 'Query');
INSERT INTO objtypes VALUES (4, 'List box');
INSERT INTO objtypes VALUES (5, 'User');
INSERT INTO objtypes VALUES (6, 'Folder');

-- the root folder
INSERT INTO folders (folderid, name, description, image, userid) VALUES (1, '/', 'All reports', '', 0);

-- selectbl: the lookup lists that the pages show, one block a list

-- ---------------------------------------------------------------- running reports (issue 5)
-- filter conditions (whereinf.condition): runform.jsp asks for the filters whose condition is
-- listed here; the report engine writes val as the SQL operator. 'OLAP' lets the user choose the
-- operator on the run form (runform leaves it and 'BETWEEN' out of that choice).
INSERT INTO selectbl (selectid, val, description) VALUES ('CONDITION', '=', 'is equal to');
INSERT INTO selectbl (selectid, val, description) VALUES ('CONDITION', '<>', 'is not equal to');
INSERT INTO selectbl (selectid, val, description) VALUES ('CONDITION', '<', 'is less than');
INSERT INTO selectbl (selectid, val, description) VALUES ('CONDITION', '<=', 'is less than or equal to');
INSERT INTO selectbl (selectid, val, description) VALUES ('CONDITION', '>', 'is greater than');
INSERT INTO selectbl (selectid, val, description) VALUES ('CONDITION', '>=', 'is greater than or equal to');
INSERT INTO selectbl (selectid, val, description) VALUES ('CONDITION', 'LIKE', 'is like');
INSERT INTO selectbl (selectid, val, description) VALUES ('CONDITION', 'BETWEEN', 'is between');
INSERT INTO selectbl (selectid, val, description) VALUES ('CONDITION', 'OLAP', 'choose at run-time');
-- sort orders (sortinfo.ord; the run form's order of a sort chosen at run time)
INSERT INTO selectbl (selectid, val, description) VALUES ('SORTORDER', 'ASC', 'Ascending');
INSERT INTO selectbl (selectid, val, description) VALUES ('SORTORDER', 'DESC', 'Descending');
