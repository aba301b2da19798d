-- The bundled database's tables, one CREATE per line. Rebuild the asset after a change (from the project root, old file deleted first):
-- rm -f src/main/assets/gartavex.db && python3 -c "import sqlite3,sys; c=sqlite3.connect('src/main/assets/gartavex.db'); c.executescript(open('src/main/db/gartavex.sql').read()); c.commit()"
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE registry (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT);
