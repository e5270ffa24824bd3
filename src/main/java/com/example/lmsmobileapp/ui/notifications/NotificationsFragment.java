/*
 * Shows one line of notification text: the fragment gets a NotificationsViewModel scoped to
 * itself, inflates its binding and copies the model's LiveData text into the TextView while the
 * view exists.
 */
package com.example.lmsmobileapp.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.lmsmobileapp.databinding.FragmentOnlineNotificationsBinding;

public class NotificationsFragment extends Fragment {

    private FragmentOnlineNotificationsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);

        binding = FragmentOnlineNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        final TextView textView = binding.textNotifications;
        // The view lifecycle owner stops updates when the view is destroyed, even if the fragment
        // itself lives on.
        notificationsViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is valid only from onCreateView to here; clearing it lets the old view tree
        // be released.
        binding = null;
    }
}
