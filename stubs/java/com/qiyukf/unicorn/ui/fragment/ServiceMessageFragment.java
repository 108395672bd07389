// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn) chat screen type; never made on this host.
package com.qiyukf.unicorn.ui.fragment;

import androidx.fragment.app.Fragment;

public class ServiceMessageFragment extends Fragment {
}
