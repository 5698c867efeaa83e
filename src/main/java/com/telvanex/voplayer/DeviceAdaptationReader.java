/*
 * Parses an XML device database from the app assets into a table of bitrate limits. The SAX
 * handler collects each element's text, converts it when the element closes, and gathers limit
 * values, scores, device ids and Android versions in lists until their enclosing group closes.
 * When a group closes, its values go into the table: score groups give score-to-bitrate pairs, and
 * id groups give bitrate, software-bitrate and hardware-bitrate entries keyed by device id and
 * optional version. The startDocument event must come first, because it creates the text buffer
 * and the table. A number that fails to parse sets parseError, and then the whole result is null.
 */
package com.telvanex.voplayer;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import logging.Logger;

public final class DeviceAdaptationReader {

  /**
   * DeviceAdaptationTable generate from XML
   *
   */
  public final class DeviceAdaptationTable {

    /**
     * Constructor
     */
    public DeviceAdaptationTable() {
      // All four maps are created here, so the add and put methods never meet a null map.
      scoreBitrates = new HashMap();
      bitrateMap = new HashMap();
      swBitrateMap = new HashMap();
      hwBitrateMap = new HashMap();
    }

    public Map scoreBitrates = null;
    public Map bitrateMap = null;
    public Map swBitrateMap = null;
    public Map hwBitrateMap = null;

    /**
     * -1 remains when the XML never sets the value, so readers should treat it as "not given".
     */
    public int defaultBitrate = -1;
    public int fallbackBitrate = -1;

    public void putScoreBitrate(int score, int bitrate) {
      scoreBitrates.put(new Integer(score), new Integer(bitrate));
    }

    public Map getScoreBitrates() {
      return scoreBitrates;
    }

    public boolean addBitrate(String deviceId, String androidVersion, int bitrate) {

      String key = null;

      // Builds "id;version" when both parts are present, for example "X1" and "21" give "X1;21",
      // and just "id" when the version is null.
      String sep = (deviceId != null) & (androidVersion != null) ? ";" : null;
      if (sep != null) {
        key = new String(deviceId + ";" + androidVersion);
      } else if (deviceId != null) {
        key = new String(deviceId);
      } else {
        Logger.error("VODeviceAdapationReferenceReader", "Error while parsing XML database: androidVersion alone without device Id");
        return false;
      }

      // A duplicate key is refused and the first bitrate is kept; the caller decides whether to
      // log it.
      if (bitrateMap.containsKey(key)) {
        return false;
      } else {
        bitrateMap.put(key, new Integer(bitrate));
        return true;
      }

    }

    public boolean addSwBitrate(String deviceId, String androidVersion, int bitrate) {

      String key = null;

      // Same key rule as addBitrate, applied to the software bitrate map.
      String sep = (deviceId != null) & (androidVersion != null) ? ";" : null;
      if (sep != null) {
        key = new String(deviceId + ";" + androidVersion);
      } else if (deviceId != null) {
        key = new String(deviceId);
      } else {
        Logger.error("VODeviceAdapationReferenceReader", "Error while parsing XML database: androidVersion alone without device Id");
        return false;
      }

      if (swBitrateMap.containsKey(key)) {
        return false;
      } else {
        swBitrateMap.put(key, new Integer(bitrate));
        return true;
      }

    }

    public boolean addHwBitrate(String deviceId, String androidVersion, int bitrate) {

      String key = null;

      // Same key rule again, this time for the hardware bitrate map.
      String sep = (deviceId != null) & (androidVersion != null) ? ";" : null;
      if (sep != null) {
        key = new String(deviceId + sep + androidVersion);
      } else if (deviceId != null) {
        key = new String(deviceId);
      } else {
        Logger.error("VODeviceAdapationReferenceReader", "Error while parsing XML database: androidVersion alone without device Id");
        return false;
      }

      if (hwBitrateMap.containsKey(key)) {
        return false;
      } else {
        hwBitrateMap.put(key, new Integer(bitrate));
        return true;
      }

    }

    public Map getBitrateMap() {
      return bitrateMap;
    }

    public Map getSwBitrateMap() {
      return swBitrateMap;
    }

    public Map getHwBitrateMap() {
      return hwBitrateMap;
    }

    public int getDefaultBitrate() {
      return defaultBitrate;
    }

    public int getFallbackBitrate() {
      return fallbackBitrate;
    }

    public void setDefaultBitrate(int bitrate) {
      defaultBitrate = bitrate;
    }

    public void setFallbackBitrate(int bitrate) {
      fallbackBitrate = bitrate;
    }


  }

  /**
   * Handler to parse XML source
   *
   */
  public final class DeviceDbHandler extends DefaultHandler {

    /**
     * Constructor
     */
    public DeviceDbHandler() {
    }

    //tags of XML file
    private static final String LIMITS_PER_SCORE_TAG = "limits_per_score";
    private static final String LIMITS_PER_IDS_TAG = "limit_per_ids";
    private static final String LIMIT_TAG = "limit";
    private static final String SCORE_TAG = "score";
    private static final String BITRATE_TAG = "bitrate";
    private static final String SW_BITRATE_TAG = "sw_bitrate";
    private static final String HW_BITRATE_TAG = "hw_bitrate";
    private static final String IDS_TAG = "id";
    private static final String FALLBACK_BITRATE_TAG = "fallback_bitrate";
    private static final String ANDROID_VERSIONS_TAG = "android_versions";
    private static final String LEVEL_TAG = "level";
    private static final String APPLY_TO_IDS_TAG = "apply_to_ids";

    //data of XML file
    public DeviceAdaptationTable table = null;

    //buffer in wich element's content are stored
    public StringBuffer textBuffer = null;

    /**
     * These hold 0 until the first limit or group start sets them to -1; endElement skips negative
     * values.
     */
    public int bitrate = 0;
    public int swBitrate = 0;
    public int hwBitrate = 0;

    public int score = 0;
    /**
     * True between the start and end of a limits group; a hardware bitrate read outside a group
     * also becomes the table default.
     */
    public boolean inLimitGroup = false;

    public List bitrates = new ArrayList();
    public List scores = new ArrayList();
    public List deviceIds = new ArrayList();
    public List androidVersions = new ArrayList();

    /**
     * Once set, it stays true until the next startDocument, so a single bad number rejects the
     * whole table.
     */
    public boolean parseError = false;

    /**
     * Get parse result.
     *
     * @return null in case of parsing error.
     */
    public DeviceAdaptationTable getResult() {
      // The table is only complete once the document is fully parsed, so this should be called
      // after parsing returns.
      return (parseError) ? null : table;
    }

    /**
     * Characters
     *
     * @param chars char
     * @param start int
     * @param length int
     */
    public void characters(char[] chars, int start, int length) {
      String read = new String(chars, start, length);
      // element text may arrive in several calls, so it is accumulated
      textBuffer.append(read);
    }

    /**
     * End the document
     *
     */
    public void endDocument() {

    }

    /**
     * Treat the end of a element
     *
     * @param  uri String: namespace uri
     * @param  localName String: localName value
     * @param  qName String: qName value
     */
    public void endElement(String uri, String localName, String qName) {

      // A limit contributes its pair only when both score and bitrate were read, since
      // startElement reset both to -1.
      if (localName.equals(DeviceDbHandler.LIMIT_TAG)) {
        if ((bitrate >= 0) && (score >= 0)) {
          scores.add(new Integer(score));
          bitrates.add(new Integer(bitrate));
        }
      } else if (localName.equals(DeviceDbHandler.LIMITS_PER_SCORE_TAG)) {
        int length = bitrates.size();
        inLimitGroup = false;
        // Both lists only grow together in the limit branch, so their sizes match unless something
        // else changed one of them.
        if (length == scores.size()) {
          for (int i = 0; i < length; i++) {
            table.putScoreBitrate(((Integer)scores.get(i)).intValue(), ((Integer)bitrates.get(i)).intValue());
          }
        } else {
          Logger.error("VODeviceAdapationReferenceReader", "Error while parsing XML database: LIMITS_PER_SCORE_TAG");
          parseError = true;
        }
      } else if (localName.equals(DeviceDbHandler.LIMITS_PER_IDS_TAG)) {
        inLimitGroup = false;
        String id = null;
        String version = null;
        int length = deviceIds.size();
        // Every device id is paired with every listed version; for example, ids A and B with
        // versions 19 and 21 give A;19, A;21, B;19 and B;21.
        for (int i = 0; i < length; i++) {
          id = (String)deviceIds.get(i);
          if (androidVersions.size() > 0) {
            for (int j = 0; j < androidVersions.size(); j++) {
              version = ((String)androidVersions.get(j));
              // Each of the three bitrates is added only if the group set it. Duplicates are
              // logged but do not set parseError.
              if (bitrate >= 0) {
                boolean result = table.addBitrate(id, version, bitrate);
                if (!result) {
                  Logger.error("VODeviceAdapationReferenceReader", "Error in XML database: deviceId:" + id + " and androidVersion:" + version + "already added");
                }
              }
              if (swBitrate >= 0) {
                boolean result = table.addSwBitrate(id, version, swBitrate);
                if (!result) {
                  Logger.error("VODeviceAdapationReferenceReader", "Error in XML database: deviceId:" + id + " and androidVersion:" + version + "already added");
                }
              }
              if (hwBitrate >= 0) {
                boolean result = table.addHwBitrate(id, version, hwBitrate);
                if (!result) {
                  Logger.error("VODeviceAdapationReferenceReader", "Error in XML database: deviceId:" + id + " and androidVersion:" + version + "already added");
                }
              }

            }
          } else {
            // With no versions listed, the entries are keyed by device id alone.
            if (bitrate >= 0) {
              boolean result = table.addBitrate(id, null, bitrate);
              if (!result) {
                Logger.error("VODeviceAdapationReferenceReader", "Error in XML database: deviceId:" + id + " and androidVersion:" + version + "already added");
              }
            }
            if (swBitrate >= 0) {
              boolean result = table.addSwBitrate(id, null, swBitrate);
              if (!result) {
                Logger.error("VODeviceAdapationReferenceReader", "Error in XML database: deviceId:" + id + "already added");
              }
            }
            if (hwBitrate >= 0) {
              boolean result = table.addHwBitrate(id, null, hwBitrate);
              if (!result) {
                Logger.error("VODeviceAdapationReferenceReader", "Error in XML database: deviceId:" + id + "already added");
              }
            }

          }
        }
      } else if (localName.equals(DeviceDbHandler.SCORE_TAG)) {
        // Text is trimmed, so whitespace around the number is accepted; an empty or non-numeric
        // value sets parseError.
        String scoreValue = textBuffer.toString().trim();
        try {
          score = Integer.parseInt(scoreValue);
        } catch (NumberFormatException ex) {
          Logger.error("VODeviceAdapationReferenceReader", "Error while parsing XML database: " + DeviceDbHandler.SCORE_TAG);
          parseError = true;
        }
      } else if (localName.equals(DeviceDbHandler.FALLBACK_BITRATE_TAG)) {
        String bitrateValue = textBuffer.toString().trim();
        try {
          // The fallback bitrate goes straight into the table, without waiting for any group to
          // close.
          table.setFallbackBitrate(Integer.parseInt(bitrateValue));
        } catch (NumberFormatException ex) {
          Logger.error("VODeviceAdapationReferenceReader", "Error while parsing XML database: fallback bitrate");
          parseError = true;
        }
      } else if (localName.equals(DeviceDbHandler.BITRATE_TAG)) {
        String bitrateValue = textBuffer.toString().trim();
        try {
          bitrate = Integer.parseInt(bitrateValue);
        } catch (NumberFormatException ex) {
          Logger.error("VODeviceAdapationReferenceReader", "Error while parsing XML database: bitrate");
          parseError = true;
        }
      } else if (localName.equals(DeviceDbHandler.SW_BITRATE_TAG)) {
        String bitrateValue = textBuffer.toString().trim();
        try {
          swBitrate = Integer.parseInt(bitrateValue);
        } catch (NumberFormatException ex) {
          Logger.error("VODeviceAdapationReferenceReader", "Error while parsing XML database: bitrate");
          parseError = true;
        }
      } else if (localName.equals(DeviceDbHandler.HW_BITRATE_TAG)) {
        String bitrateValue = textBuffer.toString().trim();
        try {
          hwBitrate = Integer.parseInt(bitrateValue);
          // This applies only outside a limits group, so a top-level hw_bitrate doubles as the
          // default bitrate.
          if (!inLimitGroup) {
            table.setDefaultBitrate(Integer.parseInt(bitrateValue));
          }
        } catch (NumberFormatException ex) {
          Logger.error("VODeviceAdapationReferenceReader", "Error while parsing XML database: bitrate");
          parseError = true;
        }
      } else if (localName.equals(DeviceDbHandler.IDS_TAG)) {
        // Ids and levels build up until the enclosing group closes, which is where they are
        // consumed.
        deviceIds.add(textBuffer.toString().trim());
      } else if (localName.equals(DeviceDbHandler.LEVEL_TAG)) {
        androidVersions.add(textBuffer.toString().trim());
      }

      // Clearing after every closing tag means a parent element's text holds only what came after
      // its last child closed.
      textBuffer = new StringBuffer();

    }

    /**
     * Start the document
     *
     */
    public void startDocument() {
      // Resetting state here lets the handler start cleanly on each new document.
      parseError = false;
      textBuffer = new StringBuffer();
      table = new DeviceAdaptationTable();
    }

    /**
     * Treat the start of an element
     *
     * @param  uri String: namespace uri
     * @param  localName String: localName value
     * @param  qName String: qName value
     * @param  attributes Attributes
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) {

      // Resetting to -1 at each limit keeps values from the previous limit from carrying over.
      if (localName.equals(DeviceDbHandler.LIMIT_TAG)) {
        bitrate = -1;
        swBitrate = -1;
        hwBitrate = -1;
        score = -1;
      } else if (localName.equals(DeviceDbHandler.LIMITS_PER_SCORE_TAG) || localName.equals(DeviceDbHandler.LIMITS_PER_IDS_TAG)) {
        bitrate = -1;
        swBitrate = -1;
        hwBitrate = -1;
        score = -1;
        bitrates.clear();
        scores.clear();
        deviceIds.clear();
        androidVersions.clear();
        // Clearing every list at group start keeps ids, versions and pairs from leaking from one
        // group into the next.
        inLimitGroup = true;
      } else if (localName.equals(DeviceDbHandler.ANDROID_VERSIONS_TAG)) {
        // A new version or id block replaces any earlier one within the same group.
        androidVersions.clear();
      } else if (localName.equals(DeviceDbHandler.APPLY_TO_IDS_TAG)) {
        deviceIds.clear();
      }

    }
  }

  /**
   * Parse the XML database
   *
   * @param file the XML source
   * @return a DeviceAdaptationTable holding the parse result or null if parsing error
   */
  public final DeviceAdaptationTable parseDatabase(InputSource file) {
    // Stays null whenever parsing throws one of the caught exceptions or the handler reports a
    // parse error.
    DeviceAdaptationTable deviceAdaptationTable = null;
    try {
      // A new factory, parser and handler are made on every call, so no state is shared between
      // parses.
      SAXParserFactory factory = SAXParserFactory.newInstance();
      SAXParser parser = factory.newSAXParser();
      final XMLReader reader = parser.getXMLReader();
      final DeviceDbHandler saxHandler = new DeviceDbHandler();
      reader.setContentHandler(saxHandler);
      reader.parse(file);
      deviceAdaptationTable = saxHandler.getResult();
    } catch (ParserConfigurationException e) {
      Logger.error("", "sax parse error: " + e);
    } catch (SAXException e) {
      Logger.error("", "sax error: " + e);
    } catch (IOException e) {
      Logger.error("", "sax parse io error: " + e);
    }

    return deviceAdaptationTable;
  }

    /**
     * Load the XML database
     *
     * @param context The context whose assets hold the database
     * @return a DeviceAdaptationTable holding the parse result or null if
     * parsing error
     */
    public final DeviceAdaptationTable loadDatabase(Context context) {
        try {
            // A missing asset throws IOException, which is logged, and the method returns null.
            InputStream stream = context.getAssets().open("deviceAdaptationDb.xml");
            InputSource iptStream = new InputSource(stream);
            // Null from parseDatabase is passed straight to the caller, just like a missing file.
            return parseDatabase(iptStream);
        } catch (IOException ex) {
            Logger.error("VODeviceAdapationReferenceReader", "Impossible to find database file is assets !!");
        }
        return null;
    }
}
