/*
 * Shows the user's JMessage conversations, each with a title and its last message, and opens
 * ChatActivity on a tap. onResume reloads the list from JMessageClient each time the page shows.
 * While it is empty, it also fetches the online-service accounts from the server into a static map
 * shared by every instance. title() names a target from the stored groups, then the friend list,
 * then that map, and otherwise uses the raw id.
 */
package com.shop.mdy.jmessage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.frame.db.UserInfos;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.jmessage.ChatActivity;
import com.shop.mdy.jmessage.data.Group;
import com.shop.mdy.model.DatamodelListBeans;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.model.ServicersInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * The user's chat conversations, each with its last message; a tap opens the chat. The list is
 * read again whenever the page shows. A conversation is named after the stored contact or group
 * of its target or the online-service account (loaded once from the server), else by the
 * target's id.
 */
public class ConversationListFragment extends Fragment {

    /** the online-service accounts: id -> name */
    private static final Map<String, String> sServicers = new HashMap<>();
    /**
     * Backs the adapter and also resolves a tapped position, so it must be changed before
     * notifyDataSetChanged.
     */
    private final List<Conversation> mConversations = new ArrayList<>();
    private ConversationAdapter mAdapter;
    private TextView mTvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_conversation);
        mTvEmpty = (TextView) view.findViewById(R.id.tv_conversation_empty);
        mAdapter = new ConversationAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Conversation conversation = mConversations.get(position);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // Group chats pass an empty targetId, because ChatActivity picks a group
                // conversation only when targetId is empty.
                if (conversation.getType() == ConversationType.group) {
                    intent.putExtra("groupId", conversation.getTargetId());
                    intent.putExtra("targetId", "");
                } else {
                    intent.putExtra("targetId", conversation.getTargetId());
                }
                // Passes the same name the list shows, so the chat title matches.
                intent.putExtra("conv_title", title(conversation.getTargetId()));
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mConversations.clear();
        List<Conversation> list = JMessageClient.getConversationList();
        // A null list leaves the page empty instead of failing.
        if (list != null) {
            mConversations.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        mTvEmpty.setVisibility(mConversations.isEmpty() ? View.VISIBLE : View.GONE);
        // Fetched only while the static map is empty, so once it is filled, later resumes and new
        // fragments reuse it. A failed request leaves it empty, and the next resume tries again.
        if (sServicers.isEmpty()) {
            loadServicers();
        }
    }

    private void loadServicers() {
        HttpNetWorkUtils<DatamodelListBeans<ServicersInfo>> http = new HttpNetWorkUtils<>(getActivity(), false);
        http.initParams();
        http.setParams("typeclass", "getCustomerServiceList_v2");
        http.setShowLoginDialog(false);
        http.post(http.getParams(), new RequestListener() {
            // A failure is ignored; titles fall back to ids.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(String response) {
                DatamodelListBeans<ServicersInfo> beans = new GsonResponsePasare<DatamodelListBeans<ServicersInfo>>() {
                }.deal(response);
                // A response that does not parse or has no data leaves the map unchanged.
                if (beans != null && beans.getData() != null) {
                    for (ServicersInfo servicer : beans.getData()) {
                        // Keyed by account id; a repeated id keeps the last name.
                        sServicers.put(servicer.getId(), servicer.getName());
                    }
                    // Rows already on screen are redrawn so they pick up service names.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * When an id matches several sources, a group name wins over a friend name, which wins over a
     * service name. For example, an id that is both a friend and a service account shows the
     * friend's username. targetId and the friend list must not be null here.
     */
    private static String title(String targetId) {
        MdyContext context = MdyContext.getInstance();
        Group group = context.getGroupMap() == null ? null : context.getGroupMap().get(targetId);
        if (group != null) {
            return group.getName();
        }
        for (UserInfos user : context.getFriendList()) {
            if (targetId.equals(user.getUserid())) {
                return user.getUsername();
            }
        }
        return sServicers.containsKey(targetId) ? sServicers.get(targetId) : targetId;
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
            }
            Conversation conversation = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_conversation_name)).setText(title(conversation.getTargetId()));
            // The newest message is the last element; a conversation with none shows an empty
            // line.
            List<Message> messages = conversation.getAllMessage();
            ((TextView) convertView.findViewById(R.id.tv_conversation_last)).setText(messages.isEmpty() ? ""
                    : messages.get(messages.size() - 1).getContent().getText());
            return convertView;
        }
    }
}
