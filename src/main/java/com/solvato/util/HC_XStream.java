/*
 * Base XStream serializer whose subclasses register aliases in createAliases, which runs from the
 * constructor before anything is read or written. Its load and save methods wrap XStream's string,
 * stream and file reading and writing. They log failures at WARNING and return null or false
 * instead of throwing, so callers must check the results.
 */
package com.solvato.util;

import com.bley.java.io.FileOperations_HC;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class HC_XStream extends XStream {

	/**
	 * The logger is named after XStream rather than this class.
	 */
	protected static Logger	logger	= Logger.getLogger(XStream.class.getName());

	protected HC_XStream() {
		// Runs during superclass construction, so subclass field initializers have not run yet
		// when createAliases executes.
		createAliases();
	}

	protected abstract void createAliases();

	/**
	 * Gibt null zurück, falls ein Fehler aufgetreten ist!
	 */
	public Object loadFromFile2(File file) {
		try {
			// Reads the whole file as text through FileOperations_HC, then parses it with the
			// overridden fromXML. A null text gives null.
			String xml = FileOperations_HC.readTextFromFile(file);
			if (xml == null)
				return null;
			return this.loadFromXML(xml);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return null;
		}

	}

	public Object loadFromXML(String xml) {
		try {
			return this.fromXML(xml);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
		return null;
	}

	/**
	 * Fängt Fehler der Superklasse ab und gibt in diesem Fall null zurück.
	 */
	@Override
	public Object fromXML(String xml) {
		Object ret = null;
		try {
			// Catching here means the string-based loaders get null on malformed XML. The stream
			// loaders call the inherited fromXML(InputStream), which this override does not cover,
			// so their own try blocks catch those errors.
			ret = super.fromXML(xml);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
		return ret;
	}

	public Object loadFromFile3(File xmlFile) {
		// try-with-resources closes the stream whether parsing succeeds or fails.
		try (FileInputStream fis = new FileInputStream(xmlFile)) {
			return this.fromXML(fis);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return null;
		}
	}

	public Object loadFromXML(File xmlFile) {
		FileInputStream fis = null;
		try {
			// Same result as loadFromFile3, with the stream closed by hand in finally.
			fis = new FileInputStream(xmlFile);
			return this.fromXML(fis);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		} finally {
			if (fis != null)
				try {
					fis.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
		}
		return null;
	}

	public boolean saveAsXML2(File xmlFile, Object objToSave) {
		try {
			// Builds the whole XML string in memory, then returns the result of
			// FileOperations_HC.saveText.
			return FileOperations_HC.saveText(xmlFile, this.asXML(objToSave));
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

	public String asXML(Object object) {
		return this.toXML(object);
	}

	public boolean saveAsXML3(File xmlFile, Object objToSave) {

		try (FileOutputStream fos = new FileOutputStream(xmlFile)) {
			this.toXML(objToSave, fos);
			return true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

	public boolean saveAsXML4(File xmlFile, Object objToSave) {
		// FileWriter uses the platform default charset, unlike the explicit UTF-8 writer in
		// saveToXML(Object, File).
		try (FileWriter writer = new FileWriter(xmlFile)) {
			this.toXML(objToSave, writer);
			return true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

	public boolean saveToXML(File xmlFile, Object objToSave) {
		try {
			return FileOperations_HC.saveText(xmlFile, this.asXML(objToSave));
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

	/**
	 * Schreibt das Objekt UTF-8-kodiert als XML in die Datei.
	 */
	public boolean saveToXML(Object objToSave, File file) {
		// Null arguments return false before any file is created or truncated.
		if (objToSave == null)
			return false;
		if (file == null)
			return false;
		boolean ret = false;
		FileOutputStream fos = null;
		Writer writer = null;
		try {
			fos = new FileOutputStream(file);
			writer = new OutputStreamWriter(fos, "UTF-8");
			this.toXML(objToSave, writer);
			// ret turns true only after toXML completes. Only IOException is caught, so other
			// exceptions from XStream reach the caller.
			ret = true;
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		} finally {
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			if (writer != null)
				try {
					writer.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
		}
		return ret;
	}

}
