/*
 * Looks up the chat page's views in the inflated layout, assigns them to the fragment's fields,
 * and sets them back to null on unbind. The fragment's null checks on list and editChat depend on
 * that clearing.
 */
package show.tenten.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import show.tenten.R;
import show.tenten.ui.widget.ChatRecyclerView;

/**
 * Binds the chat list, the input line and the send button of the chat page.
 */
public class ChatListFragment_ViewBinding implements Unbinder {
  public ChatListFragment target;

  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    // A view that is missing, or has a different type, throws at bind time with the field's name
    // in the message.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ChatRecyclerView.class);
    target.editChat = Utils.findRequiredViewAsType(source, R.id.editChat, "field 'editChat'", EditText.class);
    target.btnSend = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend'");
  }

  @Override
  public void unbind() {
    ChatListFragment target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.editChat = null;
    target.btnSend = null;
  }
}
