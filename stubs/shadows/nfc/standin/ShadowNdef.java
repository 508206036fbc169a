// Stand-in for the NFC tag device, written for this project's tests and runs.
// Robolectric shadow of android.nfc.tech.Ndef: the calls that would go to the NFC service go to the
// tag's NDEF area held by NfcTags. Size, type and cached message come from the real Ndef (tag extras).
package nfc.standin;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

@Implements(Ndef.class)
public class ShadowNdef extends ShadowBasicTagTechnology {

  @RealObject private Ndef realNdef;

  @Implementation
  protected void connect() throws IOException {
    NfcTags.connect(realNdef, TagTechnology.NDEF);
  }

  @Implementation
  protected void close() {
    NfcTags.close(realNdef);
  }

  @Implementation
  protected void writeNdefMessage(NdefMessage msg) throws IOException, FormatException {
    synchronized (NfcTags.class) {
      NfcTags.Area area = NfcTags.connectedArea(realNdef, TagTechnology.NDEF);
      if (!area.formatted) {
        throw new IOException("Tag is not ndef");
      }
      NfcTags.checkWriteFailure(area);
      NfcTags.store(area, msg);
    }
  }
}
