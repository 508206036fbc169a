// Stand-in for the NFC tag device, written for this project's tests and runs.
// Robolectric shadow of android.nfc.tech.NdefFormatable: formatting goes to the tag's NDEF area held
// by NfcTags instead of the NFC service.
package nfc.standin;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.TagTechnology;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

@Implements(NdefFormatable.class)
public class ShadowNdefFormatable extends ShadowBasicTagTechnology {

  @RealObject private NdefFormatable realFormatable;

  @Implementation
  protected void connect() throws IOException {
    NfcTags.connect(realFormatable, TagTechnology.NDEF_FORMATABLE);
  }

  @Implementation
  protected void close() {
    NfcTags.close(realFormatable);
  }

  /** Backs both format(msg) and formatReadOnly(msg), as on the platform. */
  @Implementation
  protected void format(NdefMessage firstMessage, boolean makeReadOnly)
      throws IOException, FormatException {
    synchronized (NfcTags.class) {
      NfcTags.Area area = NfcTags.connectedArea(realFormatable, TagTechnology.NDEF_FORMATABLE);
      NfcTags.checkWriteFailure(area);
      if (area.formatted) {
        throw new IOException("Tag is already formatted");
      }
      // Like the platform: format first, then write the first message (which may not fit).
      area.formatted = true;
      if (firstMessage != null) {
        NfcTags.store(area, firstMessage);
      }
    }
  }
}
