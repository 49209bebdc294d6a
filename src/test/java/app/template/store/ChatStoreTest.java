/*
 * Saves one uploading picture under a token, waits until the store lists it, deletes it by its
 * path and waits until the token's list is empty. Each state is awaited with AppStart.idleUntil
 * rather than asserted once.
 */
package app.template.store;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.renvozo.template.bean.ChatFiled;
import com.renvozo.template.feedback.util.FeedbackChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A feedback picture waits in the store while it uploads; once it is sent, its entry goes. */
@RunWith(AppTestRunner.class)
public class ChatStoreTest {

    @Test
    public void aSentPicturesEntryIsRemoved() {
        ChatStore store = new ChatStore(RuntimeEnvironment.getApplication());
        String path = "/feedback/picture.jpg";
        store.saveChatFiled(new ChatFiled(null, null, "token", path, FeedbackChatManager.STATE_UPLOADING));
        AppStart.idleUntil(() -> store.getChatFileds("token", false).size() == 1);
        // The entry is deleted by its file path, the fourth constructor argument, not by its
        // token.
        store.deleteChatFiled(path);
        AppStart.idleUntil(() -> store.getChatFileds("token", false).isEmpty());
    }
}
