// Stand-in for the NFC tag device, written for this project's tests and runs.
// Holds the NDEF area of each tag (keyed by the tag's id) and makes real android.nfc.Tag objects
// whose Ndef / NdefFormatable technologies are served by ShadowNdef and ShadowNdefFormatable.
package nfc.standin;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.robolectric.util.ReflectionHelpers;

/** Makes stand-in tags, inspects what was written to them and makes them fail on demand. */
public final class NfcTags {

  /** What the chip holds: one NDEF area of a fixed size. */
  static final class Area {
    final byte[] id;
    final int maxSize;
    boolean formatted;
    boolean writable = true;
    NdefMessage message;
    int connectFailures; // < 0: always
    int writeFailures; // < 0: always
    int connects;

    Area(byte[] id, int maxSize, boolean formatted, NdefMessage message) {
      this.id = id.clone();
      this.maxSize = maxSize;
      this.formatted = formatted;
      this.message = message;
    }
  }

  private static final Map<String, Area> AREAS = new HashMap<>();
  private static long cookie = 1;

  private NfcTags() {}

  // ---- making tags ----

  /** A formatted NDEF tag (tech list: Ndef only) with an area of maxSize bytes, holding message (may be null). */
  public static synchronized Tag ndefTag(byte[] id, int maxSize, NdefMessage message) {
    if (message != null && messageSize(message) > maxSize) {
      throw new IllegalArgumentException("message of " + messageSize(message) + " bytes exceeds area of " + maxSize);
    }
    Area area = new Area(id, maxSize, true, message);
    AREAS.put(key(id), area);
    return tagFor(area);
  }

  /** A formatted, empty NDEF tag with an area of maxSize bytes. */
  public static Tag ndefTag(byte[] id, int maxSize) {
    return ndefTag(id, maxSize, null);
  }

  /** A blank tag (tech list: NdefFormatable only, so Ndef.get returns null) whose area will hold maxSize bytes once formatted. */
  public static synchronized Tag blankTag(byte[] id, int maxSize) {
    Area area = new Area(id, maxSize, false, null);
    AREAS.put(key(id), area);
    return tagFor(area);
  }

  /** The tag as a new discovery would present it now: same id and area; Ndef with the current message once formatted. */
  public static synchronized Tag discoverAgain(Tag tag) {
    return tagFor(area(tag));
  }

  // ---- reading back ----

  /** The NdefMessage now in the tag's area (null when empty, blank, or not a stand-in tag). */
  public static synchronized NdefMessage content(Tag tag) {
    Area area = AREAS.get(key(tag.getId()));
    return area == null ? null : area.message;
  }

  /** Whether the tag's area has been formatted for NDEF. */
  public static synchronized boolean isFormatted(Tag tag) {
    return area(tag).formatted;
  }

  /** How many times connect() has been called on any technology of this tag. */
  public static synchronized int connectCount(Tag tag) {
    return area(tag).connects;
  }

  // ---- failures ----

  /** Every connect() on this tag throws IOException (until heal). */
  public static void failConnect(Tag tag) {
    failConnect(tag, -1);
  }

  /** The next `times` connect() calls throw IOException (times < 0: all of them). */
  public static synchronized void failConnect(Tag tag, int times) {
    area(tag).connectFailures = times;
  }

  /** Every writeNdefMessage()/format() on this tag throws IOException (until heal). */
  public static void failWrite(Tag tag) {
    failWrite(tag, -1);
  }

  /** The next `times` writes/formats throw IOException (times < 0: all of them). */
  public static synchronized void failWrite(Tag tag, int times) {
    area(tag).writeFailures = times;
  }

  /** Stops the failures set for this tag. */
  public static synchronized void heal(Tag tag) {
    Area area = area(tag);
    area.connectFailures = 0;
    area.writeFailures = 0;
  }

  /** Forgets all tags. */
  public static synchronized void reset() {
    AREAS.clear();
  }

  // ---- discovery ----

  /** The intent MainActivity gets when the tag is tapped: ACTION_NDEF_DISCOVERED with EXTRA_TAG and EXTRA_ID (plus EXTRA_NDEF_MESSAGES and the MIME type when the tag holds a MIME record, as the platform adds). */
  public static Intent discoveryIntent(Tag tag) {
    Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
    intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
    intent.putExtra(NfcAdapter.EXTRA_ID, tag.getId());
    Ndef ndef = Ndef.get(tag);
    NdefMessage cached = ndef == null ? null : ndef.getCachedNdefMessage();
    if (cached != null) {
      intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {cached});
      NdefRecord first = cached.getRecords()[0];
      if (first.getTnf() == NdefRecord.TNF_MIME_MEDIA) {
        intent.setType(new String(first.getType(), java.nio.charset.StandardCharsets.US_ASCII).toLowerCase(Locale.ROOT));
      }
    }
    return intent;
  }

  /** Bytes the message takes in an NDEF area. */
  public static int messageSize(NdefMessage message) {
    return message.getByteArrayLength();
  }

  // ---- used by the shadows ----

  static synchronized void connect(TagTechnology tech, int techId) throws IOException {
    Tag tag = tech.getTag();
    Area area = AREAS.get(key(tag.getId()));
    if (area == null) {
      throw new IOException("Tag is not in the field");
    }
    area.connects++;
    if (area.connectFailures != 0) {
      if (area.connectFailures > 0) area.connectFailures--;
      throw new IOException("Tag connection failed");
    }
    if (!tag.setConnectedTechnology(techId)) {
      throw new IOException("Only one TagTechnology can be connected at a time.");
    }
    setConnectedField(tech, true);
  }

  static synchronized void reconnect(TagTechnology tech) throws IOException {
    if (!connectedField(tech)) {
      throw new IllegalStateException("Technology not connected yet");
    }
    Area area = AREAS.get(key(tech.getTag().getId()));
    if (area == null || area.connectFailures != 0) {
      if (area != null && area.connectFailures > 0) area.connectFailures--;
      setConnectedField(tech, false);
      tech.getTag().setTechnologyDisconnected();
      throw new IOException();
    }
  }

  static synchronized void close(TagTechnology tech) {
    setConnectedField(tech, false);
    tech.getTag().setTechnologyDisconnected();
  }

  static synchronized boolean isConnected(TagTechnology tech) {
    return connectedField(tech) && AREAS.containsKey(key(tech.getTag().getId()));
  }

  /** The platform's checkConnected(), then the tag's area. */
  static synchronized Area connectedArea(TagTechnology tech, int techId) throws IOException {
    Tag tag = tech.getTag();
    int connected = tag.getConnectedTechnology();
    if (connected != techId || connected == -1) {
      throw new IllegalStateException("Call connect() first!");
    }
    Area area = AREAS.get(key(tag.getId()));
    if (area == null) {
      throw new IOException("Tag is not in the field");
    }
    return area;
  }

  static void checkWriteFailure(Area area) throws IOException {
    if (area.writeFailures != 0) {
      if (area.writeFailures > 0) area.writeFailures--;
      throw new IOException("Tag write failed");
    }
  }

  static void store(Area area, NdefMessage message) throws IOException {
    if (message == null) {
      throw new IOException("No NDEF message");
    }
    int size = messageSize(message);
    if (size > area.maxSize) {
      throw new IOException("NDEF message of " + size + " bytes does not fit the tag (" + area.maxSize + " bytes)");
    }
    area.message = message;
  }

  // ---- internals ----

  private static Area area(Tag tag) {
    Area area = AREAS.get(key(tag.getId()));
    if (area == null) {
      throw new IllegalArgumentException("not a stand-in tag: " + key(tag.getId()));
    }
    return area;
  }

  private static Tag tagFor(Area area) {
    if (area.formatted) {
      Bundle extras = new Bundle();
      extras.putParcelable(Ndef.EXTRA_NDEF_MSG, area.message);
      extras.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, area.maxSize);
      extras.putInt(Ndef.EXTRA_NDEF_CARDSTATE, area.writable ? Ndef.NDEF_MODE_READ_WRITE : Ndef.NDEF_MODE_READ_ONLY);
      extras.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
      return Tag.createMockTag(area.id.clone(), new int[] {TagTechnology.NDEF}, new Bundle[] {extras}, cookie++);
    }
    return Tag.createMockTag(area.id.clone(), new int[] {TagTechnology.NDEF_FORMATABLE}, new Bundle[] {new Bundle()}, cookie++);
  }

  private static String key(byte[] id) {
    StringBuilder sb = new StringBuilder();
    for (byte b : id) sb.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
    return sb.toString();
  }

  private static boolean connectedField(TagTechnology tech) {
    Boolean value = ReflectionHelpers.getField(tech, "mIsConnected");
    return value != null && value;
  }

  private static void setConnectedField(TagTechnology tech, boolean value) {
    ReflectionHelpers.setField(tech, "mIsConnected", value);
  }
}
