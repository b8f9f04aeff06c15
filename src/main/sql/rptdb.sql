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
  displaytableingraph INTEGER DEFAULT 0, -- copy_reportattb.jsp copies it unquoted; no page sets it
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

-- ---------------------------------------------------------------- selectbl lists of reportselectlist.jsp
-- reportselectlist.jsp matches selectid in any case (rptstyle is RPTSTYLE, SortOrder is SORTORDER, Condition is CONDITION)

-- RPTSTYLE: report styles (rpttbl.rptstyle; the style numbers the report pages and engine test)
INSERT INTO selectbl VALUES ('RPTSTYLE', '0', 'Standard');
INSERT INTO selectbl VALUES ('RPTSTYLE', '1', 'Executive');
INSERT INTO selectbl VALUES ('RPTSTYLE', '2', 'Labels');
INSERT INTO selectbl VALUES ('RPTSTYLE', '3', 'Excel');
INSERT INTO selectbl VALUES ('RPTSTYLE', '4', 'Excel 2');
INSERT INTO selectbl VALUES ('RPTSTYLE', '5', 'Word');
INSERT INTO selectbl VALUES ('RPTSTYLE', '6', 'Excel 3');
INSERT INTO selectbl VALUES ('RPTSTYLE', '7', 'Crosstab');
INSERT INTO selectbl VALUES ('RPTSTYLE', '8', 'PDF');
INSERT INTO selectbl VALUES ('RPTSTYLE', '9', 'PostScript');
INSERT INTO selectbl VALUES ('RPTSTYLE', '10', 'Standard 2');
INSERT INTO selectbl VALUES ('RPTSTYLE', '11', 'Executive 2');
INSERT INTO selectbl VALUES ('RPTSTYLE', '12', 'Labels 2');
INSERT INTO selectbl VALUES ('RPTSTYLE', '13', 'Word 2');
INSERT INTO selectbl VALUES ('RPTSTYLE', '14', 'PDF 2');
INSERT INTO selectbl VALUES ('RPTSTYLE', '15', 'PostScript 2');
INSERT INTO selectbl VALUES ('RPTSTYLE', '17', 'Template');
INSERT INTO selectbl VALUES ('RPTSTYLE', '18', 'Card');
INSERT INTO selectbl VALUES ('RPTSTYLE', '19', 'Output chosen at run time');

-- REPORTTYPE: output chosen at run time for style 19 (a style number, report.jsp REPORTTYPE)
INSERT INTO selectbl VALUES ('REPORTTYPE', '0', 'HTML');
INSERT INTO selectbl VALUES ('REPORTTYPE', '3', 'Excel');
INSERT INTO selectbl VALUES ('REPORTTYPE', '5', 'Word');
INSERT INTO selectbl VALUES ('REPORTTYPE', '8', 'PDF');

-- rptcolor: report background colour (HTML colour)
INSERT INTO selectbl VALUES ('rptcolor', '#FFFFFF', 'White');
INSERT INTO selectbl VALUES ('rptcolor', '#F2F2F2', 'Light grey');
INSERT INTO selectbl VALUES ('rptcolor', '#FFFFCC', 'Light yellow');
INSERT INTO selectbl VALUES ('rptcolor', '#CCFFCC', 'Light green');
INSERT INTO selectbl VALUES ('rptcolor', '#C5DEEC', 'Light blue');

-- headcolor: report header background colour (HTML colour)
INSERT INTO selectbl VALUES ('headcolor', '#C5DEEC', 'Light blue');
INSERT INTO selectbl VALUES ('headcolor', '#E2E2E2', 'Grey');
INSERT INTO selectbl VALUES ('headcolor', '#FFFFCC', 'Light yellow');
INSERT INTO selectbl VALUES ('headcolor', '#CCFFCC', 'Light green');
INSERT INTO selectbl VALUES ('headcolor', '#FFFFFF', 'White');

-- TotColor: background colour of sort totals (HTML colour)
INSERT INTO selectbl VALUES ('TotColor', '#E2E2E2', 'Grey');
INSERT INTO selectbl VALUES ('TotColor', '#FFFFCC', 'Light yellow');
INSERT INTO selectbl VALUES ('TotColor', '#CCFFCC', 'Light green');
INSERT INTO selectbl VALUES ('TotColor', '#C5DEEC', 'Light blue');
INSERT INTO selectbl VALUES ('TotColor', '#FFFFFF', 'White');

-- SORTORDER: sortinfo.ord (floatwin_pull2 and reportsortinfo test ASC / DESC)
INSERT INTO selectbl VALUES ('SORTORDER', 'ASC', 'Ascending');
INSERT INTO selectbl VALUES ('SORTORDER', 'DESC', 'Descending');

-- SortStyle: sortinfo.printtot (1 prints totals and sub headers, 2 lets runform choose the sort at run time)
INSERT INTO selectbl VALUES ('SortStyle', '0', 'No totals');
INSERT INTO selectbl VALUES ('SortStyle', '1', 'Print totals and sub headers');
INSERT INTO selectbl VALUES ('SortStyle', '2', 'Sort chosen at run time');

-- andor: connector of a filter or join condition to the one before
INSERT INTO selectbl VALUES ('andor', 'AND', 'And');
INSERT INTO selectbl VALUES ('andor', 'OR', 'Or');

-- CONDITION: operator of filters and joins (whereinf.condition, auxwhfld.cond); runform tests the descriptions
-- 'choose at run-time' and 'is between' and leaves OLAP and BETWEEN out of the run-time choice; '=' is the form filters'
INSERT INTO selectbl VALUES ('CONDITION', '=', 'is equal to');
INSERT INTO selectbl VALUES ('CONDITION', '<>', 'is not equal to');
INSERT INTO selectbl VALUES ('CONDITION', '<', 'is less than');
INSERT INTO selectbl VALUES ('CONDITION', '<=', 'is less than or equal to');
INSERT INTO selectbl VALUES ('CONDITION', '>', 'is greater than');
INSERT INTO selectbl VALUES ('CONDITION', '>=', 'is greater than or equal to');
INSERT INTO selectbl VALUES ('CONDITION', 'LIKE', 'is like');
INSERT INTO selectbl VALUES ('CONDITION', 'BETWEEN', 'is between');
INSERT INTO selectbl VALUES ('CONDITION', 'OLAP', 'choose at run-time');

-- inputtype: where a filter's value comes from (whereinf.inputtype; runform tests VALUE, FORM, LIST in any case; listinfodelete.jsp looks for 'List')
INSERT INTO selectbl VALUES ('inputtype', 'VALUE', 'Fixed value');
INSERT INTO selectbl VALUES ('inputtype', 'FORM', 'Typed in at run time');
INSERT INTO selectbl VALUES ('inputtype', 'List', 'Chosen from a list box at run time');

-- funcfield: function of a graph series (graphinf.num1 / text1: ifReport SUM..COUNT_FUNCTION)
INSERT INTO selectbl VALUES ('funcfield', '1', 'Sum');
INSERT INTO selectbl VALUES ('funcfield', '2', 'Average');
INSERT INTO selectbl VALUES ('funcfield', '3', 'Minimum');
INSERT INTO selectbl VALUES ('funcfield', '4', 'Maximum');
INSERT INTO selectbl VALUES ('funcfield', '5', 'Count');

-- graphtypes: graphinf.graphtype (graph2, graphinf and ChartServlet test these)
INSERT INTO selectbl VALUES ('graphtypes', 'BarGraph', 'Bar graph');
INSERT INTO selectbl VALUES ('graphtypes', 'LineGraph', 'Line graph');
INSERT INTO selectbl VALUES ('graphtypes', 'Piechart', 'Pie chart');

-- graphstyle: graphinf.graphorient (ChartServlet draws Horiz horizontally, anything else vertically)
INSERT INTO selectbl VALUES ('graphstyle', 'Vert', 'Vertical');
INSERT INTO selectbl VALUES ('graphstyle', 'Horiz', 'Horizontal');

-- interval: schedulr.schinterval in seconds (sendfile; schedule.jsp's default is 86400)
INSERT INTO selectbl VALUES ('interval', '3600', 'Every hour');
INSERT INTO selectbl VALUES ('interval', '86400', 'Every day');
INSERT INTO selectbl VALUES ('interval', '604800', 'Every week');

-- dbdef: the database types that selectsrc.jsp offers for a new data source; the driver and url
-- fill its form, and importschema.jsp keeps the last ones used
INSERT INTO dbdef VALUES ('Postgres', 'org.postgresql.Driver', 'jdbc:postgresql://localhost:5432/', NULL);

-- template: the master templates of template reports (style 17) in WEB-INF/templates/master/,
-- offered by reportfieldlist.jsp; avTmpltManager makes WEB-INF/templates/R<rptid>.xml from the chosen one
INSERT INTO selectbl VALUES ('template', 'avery1.xml', 'Address labels, 6 a page');

-- Custom report portal: the folder that the "Reports" tab of tabs.jsp opens in customselectrpt.jsp
-- (/Built In Reports/Inventory) and its parent, shared (userid 0); ids follow the folders already there
INSERT INTO folders (folderid, name, description, image, userid)
  SELECT COALESCE(MAX(folderid), 0) + 1, '/Built In Reports', 'Reports of the custom portal', '', 0 FROM folders;
INSERT INTO folders (folderid, name, description, image, userid)
  SELECT COALESCE(MAX(folderid), 0) + 1, '/Built In Reports/Inventory', 'Inventory reports', '', 0 FROM folders;

-- ---------------------------------------------------------------- selectbl lists the designer pages read directly
-- (fieldinfo, fieldspopadd, reportfieldinfo, reportpopaddcolumns, reportxtabfieldinfo select them by selectid)

-- FLDTYPE: data type of a field (fldinfo.format, rptflds.formuladatatype); the values of tagResults.FieldType(),
-- which the import stores in dbfields.fldtype and the pages' scripts test to pick the format list
INSERT INTO selectbl VALUES ('FLDTYPE', 'Text', 'Text');
INSERT INTO selectbl VALUES ('FLDTYPE', 'Number', 'Number');
INSERT INTO selectbl VALUES ('FLDTYPE', 'Amount', 'Amount');
INSERT INTO selectbl VALUES ('FLDTYPE', 'Date', 'Date');
INSERT INTO selectbl VALUES ('FLDTYPE', 'Boolean', 'Boolean');

-- display formats (fldinfo.dispformat, rptflds.text1), one list a data type; the scripts' defaults are
-- '1', '%7.0f', 'Standard', '$%7.2f' and 'Y, N'
-- DATETYPEFORMATS: the number of a pattern in FieldInfo.dateFmtStr
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '1', 'MM-dd-yy');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '2', 'MM/dd/yy');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '4', 'MM/dd/yyyy');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '12', 'dd/MM/yy');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '14', 'dd/MM/yyyy');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '17', 'yyyy-MM-dd');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '29', 'yyyy');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '32', 'EEE, MMM d, yyyy');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '34', 'MMM');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '37', 'HH:mm:ss');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '41', 'hh:mm a');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '45', 'yyyy-MM-dd HH:mm:ss');
INSERT INTO selectbl VALUES ('DATETYPEFORMATS', '57', 'yyyy-MM-dd hh:mm:ss a');
-- INTTYPEFORMATS and MONEYTYPEFORMATS: the formats FieldInfo.getNumberFormat() knows by name
INSERT INTO selectbl VALUES ('INTTYPEFORMATS', '%7.0f', 'Whole number');
INSERT INTO selectbl VALUES ('INTTYPEFORMATS', '%7.2f', 'Two decimals');
INSERT INTO selectbl VALUES ('INTTYPEFORMATS', '%', 'Percent');
INSERT INTO selectbl VALUES ('INTTYPEFORMATS', 'day', 'Day of the week');
INSERT INTO selectbl VALUES ('INTTYPEFORMATS', 'month', 'Month name');
INSERT INTO selectbl VALUES ('INTTYPEFORMATS', 'grades', 'School grade');
INSERT INTO selectbl VALUES ('INTTYPEFORMATS', 'gradesshort', 'School grade, short');
INSERT INTO selectbl VALUES ('MONEYTYPEFORMATS', '$%7.2f', 'Currency');
INSERT INTO selectbl VALUES ('MONEYTYPEFORMATS', '%7.2f', 'Two decimals');
-- CHARTYPEFORMATS and BOOLTYPEFORMATS: what XDataElement tests
INSERT INTO selectbl VALUES ('CHARTYPEFORMATS', 'Standard', 'As stored');
INSERT INTO selectbl VALUES ('CHARTYPEFORMATS', 'Ucase', 'Upper case');
INSERT INTO selectbl VALUES ('BOOLTYPEFORMATS', 'Y, N', 'Y, N');
INSERT INTO selectbl VALUES ('BOOLTYPEFORMATS', 'yes, no', 'Yes, No');
INSERT INTO selectbl VALUES ('BOOLTYPEFORMATS', '0,1', '1, 0');

-- RPTCOLUMNTYPE: rptflds.coltype (reportfieldinfo leaves FORMULA out for query sources)
INSERT INTO selectbl VALUES ('RPTCOLUMNTYPE', 'COLUMN', 'Column');
INSERT INTO selectbl VALUES ('RPTCOLUMNTYPE', 'FORMULA', 'Formula');

-- FUNC: summary function of a column on a key break (rptflds.func; reportaddcolumns saves 'None')
INSERT INTO selectbl VALUES ('FUNC', 'None', 'None');
INSERT INTO selectbl VALUES ('FUNC', 'Sum', 'Sum');
INSERT INTO selectbl VALUES ('FUNC', 'Avg', 'Average');
INSERT INTO selectbl VALUES ('FUNC', 'Min', 'Minimum');
INSERT INTO selectbl VALUES ('FUNC', 'Max', 'Maximum');
INSERT INTO selectbl VALUES ('FUNC', 'Count', 'Count');

-- XFUNC: function of a crosstab data field (rptflds.func, shown as func(column); the names of ifReport.functionName)
INSERT INTO selectbl VALUES ('XFUNC', 'Sum', 'Sum');
INSERT INTO selectbl VALUES ('XFUNC', 'Avg', 'Average');
INSERT INTO selectbl VALUES ('XFUNC', 'Min', 'Minimum');
INSERT INTO selectbl VALUES ('XFUNC', 'Max', 'Maximum');
INSERT INTO selectbl VALUES ('XFUNC', 'Count', 'Count');
INSERT INTO selectbl VALUES ('XFUNC', 'HPcnt', 'Percent of row');
INSERT INTO selectbl VALUES ('XFUNC', 'VPcnt', 'Percent of column');

-- COLWIDTHUNIT: unit of rptflds.colwidth (shown by value)
INSERT INTO selectbl VALUES ('COLWIDTHUNIT', '%', 'Percent');
INSERT INTO selectbl VALUES ('COLWIDTHUNIT', 'px', 'Pixels');
INSERT INTO selectbl VALUES ('COLWIDTHUNIT', 'em', 'Characters');

-- CROSSTABVALUES: how a crosstab heading groups values (rptflds.crosstabvalues: 0 each value, 1 ranges, 2 a list)
INSERT INTO selectbl VALUES ('CROSSTABVALUES', '0', 'Each value');
INSERT INTO selectbl VALUES ('CROSSTABVALUES', '1', 'Ranges');
INSERT INTO selectbl VALUES ('CROSSTABVALUES', '2', 'List of values');
