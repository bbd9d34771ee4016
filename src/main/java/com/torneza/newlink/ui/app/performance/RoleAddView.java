/*
 * A custom row that edits one performance role. It shows the role name and, for each agent, an
 * inflated sub-row with the name and level, the organisation, an editable ratio field and a delete
 * button. bindData keeps the RoleStruct and writes changes back into it: deleting an agent removes
 * it from role.agents, and ratio edits overwrite agent.ratio. The role's delete button passes that
 * role to the listener, so setOnRoleViewDeleteListener and bindData should both run before the
 * user can tap.
 */
package com.torneza.newlink.ui.app.performance;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torneza.plugin.newlink.R;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class RoleAddView extends LinearLayout {
    @BindView(R.id.btn_role_delete)
    Button mRoleDelete;
    @BindView(R.id.tv_agent_role_select)
    TextView mAgentRoleSelect;
    @BindView(R.id.tv_agent_person_select)
    TextView mAgentPersonSelect;
    @BindView(R.id.agent_container)
    LinearLayout mAgentContainer;

    /**
     * Null until set. The delete click calls it without a null check.
     */
    private OnRoleViewDeleteListener onRoleViewDeleteListener;

    private PerformanceInfo.RoleStruct role;

    public void setOnRoleViewDeleteListener(OnRoleViewDeleteListener onRoleViewDeleteListener) {
        this.onRoleViewDeleteListener = onRoleViewDeleteListener;
    }

    public RoleAddView(Context context) {
        this(context, null);
    }

    public RoleAddView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and bound once, whichever constructor
     * built the view.
     */
    public RoleAddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout inside it. The bind must follow,
        // because it finds the views under this view.
        inflate(context, com.torneza.newlink.R.layout.role_add_view_layout, this);
        ButterKnife.bind(this);

        mRoleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    // Passes the role from the latest bindData, which is null if bindData has not
                    // run.
                    onRoleViewDeleteListener.onRoleViewDelete(role);
                }
            }
        });
    }

    public void bindData(final PerformanceInfo.RoleStruct role) {

        this.role = role;

        // 人员角色
        if (!TextUtils.isEmpty(role.roleName)) {
            mAgentRoleSelect.setText(role.roleName);
        }
        // 人员
        if (role.agents != null && role.agents.size() > 0) {
            mAgentContainer.removeAllViews();
            mAgentContainer.setVisibility(VISIBLE);
            for (final PerformanceInfo.AgentsBean agent : role.agents) {
                final View agentAddView = LayoutInflater.from(getContext()).inflate(com.torneza.newlink.R.layout.agent_add_view_layout, null);
                Button delete = (Button) agentAddView.findViewById(com.torneza.newlink.R.id.btn_agent_delete);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                            // Removing both the sub-row and the agent keeps the view and
                            // role.agents in step. AgentsBean does not override equals, so remove
                            // matches this exact instance.
                            mAgentContainer.removeView(agentAddView);
                            role.agents.remove(agent);
                        }
                    }
                });
                // An agent named A with level L shows "A/L". Without a level only the name is
                // shown.
                StringBuilder sb = new StringBuilder();
                sb.append(agent.agentName);
                if (!TextUtils.isEmpty(agent.agentLevel)) {
                    sb.append("/").append(agent.agentLevel);
                }
                TextView agentName = (TextView) agentAddView.findViewById(com.torneza.newlink.R.id.tv_agent_name);
                agentName.setText(sb.toString());
                TextView agentArea = (TextView) agentAddView.findViewById(com.torneza.newlink.R.id.tv_agent_area);
                if (!TextUtils.isEmpty(agent.orgName)) {
                    agentArea.setText(agent.orgName);
                }
                LimitEditText percent = (LimitEditText) agentAddView.findViewById(com.torneza.newlink.R.id.et_agent_percent);
                // A ratio of 0 or less leaves the field empty, so it shows its hint, if any.
                if (agent.ratio > 0) {
                    percent.setText("" + DecimalUtil.getValid(agent.ratio));
                }
                // The watcher is added after the initial setText, so filling the field does not
                // write back into agent.ratio.
                percent.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Typing "12.5" stores 12.5f. Empty text, or text that cannot be parsed
                        // such as "." or "-", stores 0.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                agent.ratio = Float.parseFloat(s.toString());
                            } catch (NumberFormatException e) {
                                agent.ratio = 0f;
                            }
                        } else {
                            agent.ratio = 0f;
                        }
                    }
                });
                mAgentContainer.addView(agentAddView);
            }
        }

    }

    /**
     * Clears the agent rows from the view only, and leaves role.agents unchanged.
     */
    public void removeAgentsView() {
        mAgentContainer.removeAllViews();
    }


    public interface OnRoleViewDeleteListener {
        void onRoleViewDelete(PerformanceInfo.RoleStruct role);
    }
}
