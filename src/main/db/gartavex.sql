-- The bundled database's tables, one CREATE per line. Rebuild the asset after a change (from the project root, old file deleted first):
-- rm -f src/main/assets/gartavex.db && python3 -c "import sqlite3,sys; c=sqlite3.connect('src/main/assets/gartavex.db'); c.executescript(open('src/main/db/gartavex.sql').read()); c.commit()"
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE registry (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT);
CREATE TABLE achtransactionreport (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid INTEGER, serial TEXT, amount TEXT, note TEXT, istransfercancelable INTEGER, registerdate TEXT, status TEXT, currency TEXT, destinationiban TEXT, destinationownername TEXT);
CREATE TABLE incomingevents (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid INTEGER, targetid INTEGER, orderserial TEXT, eventserial TEXT, documentnumber TEXT, status TEXT, issuccess INTEGER, trycount INTEGER, transactionamount TEXT, transferredamount TEXT, transactionat TEXT, transferredat TEXT);
CREATE TABLE loanpayments (_id INTEGER PRIMARY KEY AUTOINCREMENT, loanid INTEGER, referralnumber TEXT, amount TEXT, description TEXT, committedat TEXT);
CREATE TABLE periodics (_id INTEGER PRIMARY KEY AUTOINCREMENT, depositid INTEGER, type TEXT, durationtype TEXT, durationsize INTEGER);
CREATE TABLE statements (_id INTEGER PRIMARY KEY AUTOINCREMENT, financialaccountid INTEGER, type TEXT, changeamount TEXT, withdrawable TEXT, committedat TEXT, servernote TEXT, clientnote TEXT, statementnumber TEXT);
CREATE TABLE billpayments (_id INTEGER PRIMARY KEY AUTOINCREMENT, billingid TEXT, paymentid TEXT, amount TEXT, committedat TEXT, referralnumber TEXT);
CREATE TABLE topupoperators (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, foreigntitle TEXT);
CREATE TABLE topupchargers (_id INTEGER PRIMARY KEY AUTOINCREMENT, amount TEXT, operatorid INTEGER);
CREATE TABLE operatorsprefix (_id INTEGER PRIMARY KEY AUTOINCREMENT, prefix TEXT, operatorid INTEGER);
CREATE TABLE standingorders (_id INTEGER PRIMARY KEY AUTOINCREMENT, serial TEXT, status TEXT, description TEXT, refer TEXT, source TEXT, sourcetype TEXT, currencyid INTEGER, destination TEXT, totalamount TEXT, failedamount TEXT, successfulamount TEXT, balance TEXT);
CREATE TABLE standingevents (_id INTEGER PRIMARY KEY AUTOINCREMENT, orderid INTEGER, description TEXT, frequency TEXT, creationdate TEXT, executiondate TEXT, nextexecutiondate TEXT, enddate TEXT);
CREATE TABLE transfers (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, status TEXT, sourcenumber TEXT, destinationnumber TEXT, number TEXT, amount TEXT, transferdate TEXT, description TEXT, referencenumber TEXT, trackingcode TEXT);
CREATE TABLE shopitems (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, fields TEXT);
