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

/** Makes stand-in tags, reads back what was written to them and makes their writes fail. */
public final class NfcTags {

  /** What the chip holds: one NDEF area of a fixed size. */
  static final class Area {
    final byte[] id;
    final int maxSize;
    boolean formatted;
    NdefMessage message;
    boolean writeFails;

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
    if (message != null && message.getByteArrayLength() > maxSize) {
      throw new IllegalArgumentException("message of " + message.getByteArrayLength() + " bytes exceeds area of " + maxSize);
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

  // ---- failures ----

  /** Every writeNdefMessage()/format() on this tag throws IOException. */
  public static synchronized void failWrite(Tag tag) {
    area(tag).writeFails = true;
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

  // ---- used by the shadows ----

  static synchronized void connect(TagTechnology tech, int techId) throws IOException {
    Tag tag = tech.getTag();
    Area area = AREAS.get(key(tag.getId()));
    if (area == null) {
      throw new IOException("Tag is not in the field");
    }
    if (!tag.setConnectedTechnology(techId)) {
      throw new IOException("Only one TagTechnology can be connected at a time.");
    }
    setConnectedField(tech, true);
  }

  static synchronized void close(TagTechnology tech) {
    setConnectedField(tech, false);
    tech.getTag().setTechnologyDisconnected();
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
    if (area.writeFails) {
      throw new IOException("Tag write failed");
    }
  }

  static void store(Area area, NdefMessage message) throws IOException {
    if (message == null) {
      throw new IOException("No NDEF message");
    }
    int size = message.getByteArrayLength();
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
      extras.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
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

  private static void setConnectedField(TagTechnology tech, boolean value) {
    ReflectionHelpers.setField(tech, "mIsConnected", value);
  }
}
