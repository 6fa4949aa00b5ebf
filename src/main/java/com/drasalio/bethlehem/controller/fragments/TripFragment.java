/*
 * Shows the user's trip groups in a swipe-to-refresh list and lets the user add, remove and clear
 * groups, delete a page from a group and move a page into another group. initView wires the
 * adapter callbacks and the buttons, then starts the first load through getTripGroup. Each change
 * asks for confirmation or input in a dialog, then calls ApiRequests; its Results callback
 * dismisses the progress indicator and shows the server or error message as a colored alert.
 * Adding a group or moving a page reloads the whole list through getTripGroup, while removals edit
 * the shown lists in place. The list field is shared by the load, by group removal and by both
 * adapters.
 */
package com.drasalio.bethlehem.controller.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.adapters.TripAdapter;
import com.drasalio.bethlehem.controller.adapters.TripGroupAdapter;
import com.drasalio.bethlehem.controller.adapters.TripGroupTitleAdapter;
import com.drasalio.bethlehem.controller.interfaceis.TripListener;
import com.drasalio.bethlehem.databinding.DialogAddTripBinding;
import com.drasalio.bethlehem.databinding.DialogCountryBinding;
import com.drasalio.bethlehem.databinding.FragmentTripBinding;
import com.drasalio.bethlehem.helpers.BaseFragment;
import com.drasalio.bethlehem.models.Page;
import com.drasalio.bethlehem.models.TripGroup;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.BaseResponse;
import com.drasalio.bethlehem.network.response.TripGroupResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

import java.util.ArrayList;

/**
 * Serves as its own refresh listener for the swipe layout, so a pull gesture ends up in onRefresh.
 */
public class TripFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Code that shadows the name with a dialog binding still reaches the fragment's views as
     * this.binding.
     */
    public FragmentTripBinding binding;
    /**
     * Trip groups from the last successful load. getTripGroup clears and refills it, and
     * removeTripGroup removes from it by position, so positions reported by the group adapter are
     * taken to index this list.
     */
    ArrayList<TripGroup> list = new ArrayList<>();
    TripGroupAdapter adapter;
    /**
     * Created only when the move dialog opens, so it is null until then. getTripGroup checks for
     * null before pushing a reloaded list to it, which updates an open move dialog after a group
     * is added from it.
     */
    TripGroupTitleAdapter tripGroupTitleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTripBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wiring runs here, once the view exists, because initView reaches views through binding
        // and starts the first network load.
        initView();
    }

    private void initView() {
        binding.include.swipeToRefresh.setOnRefreshListener(this);
        adapter = new TripGroupAdapter(requireActivity());
        // The addToTrip callback leads to deleteTripDialog. It receives the page id, the page's
        // position within its group's page list, that list and the nested adapter showing it, and
        // passes all four along unchanged.
        adapter.setListener(new TripListener() {
            @Override
            public void addToTrip(int id, int position, ArrayList<Page> pageArrayList, TripAdapter adapter) {
                 deleteTripDialog(id,position,pageArrayList,adapter);
            }

            @Override
            public void moveTrip(int id, View parent, View child) {
                // Both views are disabled before the dialog opens so that repeated taps are
                // ignored meanwhile; movePageToNewGroupDialog re-enables them 500 ms after
                // showing.
                child.setEnabled(false);
                parent.setEnabled(false);
                movePageToNewGroupDialog(id, parent, child);
            }
        });
        // Group deletion passes the group id and its position in list; removeTripGroup later uses
        // that position as an index.
        adapter.setGroupListener((groupId, position) -> deleteTripGroupDialog(groupId, position));
        binding.include.recyclerView.setAdapter(adapter);
        binding.include.recyclerView.setHasFixedSize(true);
        binding.include.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.add.setOnClickListener(view -> {
            // Stays disabled until addNewTitleTripGroupDialog re-enables it after showing, so a
            // fast double tap does not open two add dialogs.
            binding.add.setEnabled(false);
            addNewTitleTripGroupDialog();
        });
        binding.clear.setOnClickListener(view -> clearTripGroupDialog());
        getTripGroup();
    }


    private void getTripGroup() {
        // The swipe spinner is cleared right away because the stateful layout's loading view takes
        // over while the request runs. This also covers reloads started by onRefresh.
        binding.include.swipeToRefresh.setRefreshing(false);
        binding.include.statefulLayout.showLoading();
        new ApiRequests().getTripGroup(requireActivity(), new Results<TripGroupResponse>() {
            @Override
            public void onSuccess(TripGroupResponse response) {
                binding.include.statefulLayout.showContent();
                // Refilling instead of assigning a new list keeps the same object that
                // removeTripGroup and the move dialog work with.
                list.clear();
                list.addAll(response.getGroups());
                if (tripGroupTitleAdapter != null) {
                    tripGroupTitleAdapter.setList(list);
                }
                adapter.setList(list);
            }

            @Override
            public void onFailureInternet(String error) {
                // Offline state offers a retry that calls getTripGroup again and also raises a
                // warning-colored alert.
                binding.include.statefulLayout.showOffline(error, view -> getTripGroup());
                showAlert(MainActivity.context, error, R.color.warningColor);

            }

            @Override
            public void onException(String error) {
                // Same as the offline case but with the error state and an error-colored alert;
                // the retry runs the full load again.
                binding.include.statefulLayout.showError(error, view -> getTripGroup());
                showAlert(MainActivity.context, error, R.color.errorColor);

            }
        });
    }

    /**
     * Creates a group with the given name. On success the full list is reloaded, so the new group
     * shows in the main list and, through tripGroupTitleAdapter, in an open move dialog.
     */
    private void addTripGroup(String name) {
        // start animation
        showCustomProgress(MainActivity.context, false);
        new ApiRequests().addTripGroup(name, MainActivity.context, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                dismissCustomProgress();
                // A reply can arrive with success false; only the success branch reloads, while
                // both branches show the server message.
                if (response.getSuccess()) {
                    getTripGroup();
                    showAlert(MainActivity.context, response.getMessage(), R.color.successColor);
                } else {
                    showAlert(MainActivity.context, response.getMessage(), R.color.errorColor);
                }
            }

            @Override
            public void onFailureInternet(String error) {
                dismissCustomProgress();
                showAlert(MainActivity.context, error, R.color.warningColor);

            }

            @Override
            public void onException(String error) {
                dismissCustomProgress();
                Log.e("response", "error = " + error);
                showAlert(MainActivity.context, error, R.color.errorColor);

            }
        });
    }

    /**
     * Moves page pageId into group id. The request takes the page id before the group id, the
     * reverse of this method's parameter order. On success the list is reloaded because the page
     * leaves one group and joins another.
     */
    private void addTripToNewGroup(int id, int pageId) {
        // start animation
        showCustomProgress(MainActivity.context, false);
        new ApiRequests().addTripToNewGroup(pageId, id, MainActivity.context, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                dismissCustomProgress();
                if (response.getSuccess()) {
                    getTripGroup();
                    showAlert(MainActivity.context, response.getMessage(), R.color.successColor);
                } else {
                    showAlert(MainActivity.context, response.getMessage(), R.color.errorColor);
                }
            }

            @Override
            public void onFailureInternet(String error) {
                dismissCustomProgress();
                showAlert(MainActivity.context, error, R.color.warningColor);

            }

            @Override
            public void onException(String error) {
                dismissCustomProgress();
                Log.e("response", "error = " + error);
                showAlert(MainActivity.context, error, R.color.errorColor);

            }
        });
    }

    /**
     * Deletes every group on the server. On success the stateful layout switches to its empty
     * state; list itself is only refilled by the next getTripGroup.
     */
    private void clearTripGroup(AlertDialog alertDialog) {
        // start animation
        showCustomProgress(MainActivity.context, false);
        new ApiRequests().clearTripGroups(MainActivity.context, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                dismissCustomProgress();
                if (response.getSuccess()) {
                    alertDialog.dismiss();
                    binding.include.statefulLayout.showEmpty();
                    showAlert(MainActivity.context, response.getMessage(), R.color.warningColor);
                } else {
                    showAlert(MainActivity.context, response.getMessage(), R.color.errorColor);
                }
            }

            @Override
            public void onFailureInternet(String error) {
                dismissCustomProgress();
                showAlert(MainActivity.context, error, R.color.warningColor);

            }

            @Override
            public void onException(String error) {
                dismissCustomProgress();
                Log.e("response", "error = " + error);
                showAlert(MainActivity.context, error, R.color.errorColor);

            }
        });
    }

    /**
     * pos must index list as it was when the group dialog opened, since on success the group is
     * removed locally by that position instead of reloading.
     */
    private void removeTripGroup(int id, int pos, AlertDialog alertDialog) {
        // start animation
        showCustomProgress(MainActivity.context, false);
        new ApiRequests().removeTripGroup(id, MainActivity.context, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                dismissCustomProgress();
                if (response.getSuccess()) {
                    // For example, deleting the second of three groups removes index 1, and the
                    // adapter then receives the two groups left.
                    list.remove(pos);
                    alertDialog.dismiss();
                    adapter.setList(list);
                    showAlert(MainActivity.context, response.getMessage(), R.color.warningColor);
                } else {
                    showAlert(MainActivity.context, response.getMessage(), R.color.errorColor);
                }
            }

            @Override
            public void onFailureInternet(String error) {
                dismissCustomProgress();
                showAlert(MainActivity.context, error, R.color.warningColor);

            }

            @Override
            public void onException(String error) {
                dismissCustomProgress();
                Log.e("response", "error = " + error);
                showAlert(MainActivity.context, error, R.color.errorColor);

            }
        });
    }

    /**
     * Deletes one page by sending its id through the addToTrip request. On success the page is
     * dropped from its group's page list by position, and only that group's nested adapter is
     * refreshed.
     */
    private void removeTrip(int id, int pos,ArrayList<Page> pageArrayList, TripAdapter tripAdapter) {
        // start animation
        showCustomProgress(MainActivity.context, false);
        new ApiRequests().addToTrip(id, MainActivity.context, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                dismissCustomProgress();
                if (response.getSuccess()) {
                    // pos indexes the page list of one group, not the group list; once no group
                    // has pages left, the whole stateful layout shows the empty state.
                    pageArrayList.remove(pos);
                    boolean tripEmpty = true;
                    // The flag is and-ed over all groups: with groups holding 0 and 2 pages it
                    // ends false, and it stays true only when every group has no pages. An empty
                    // group list also leaves it true.
                    for (TripGroup group : list) tripEmpty &= group.getPages().isEmpty();
                    if (tripEmpty) {
                        binding.include.statefulLayout.showEmpty(MainActivity.context.getString(R.string.empty));
                    }
                    tripAdapter.setList(pageArrayList);
                    showAlert(MainActivity.context, response.getMessage(), R.color.warningColor);
                } else {
                    showAlert(MainActivity.context, response.getMessage(), R.color.errorColor);
                }
            }

            @Override
            public void onFailureInternet(String error) {
                dismissCustomProgress();
                showAlert(MainActivity.context, error, R.color.warningColor);

            }

            @Override
            public void onException(String error) {
                dismissCustomProgress();
                Log.e("response", "error = " + error);
                showAlert(MainActivity.context, error, R.color.errorColor);

            }
        });
    }


    /**
     * Confirmation step before removeTrip; nothing is sent until the positive button is pressed,
     * and cancel just dismisses.
     */
    private void deleteTripDialog(int id, int pos, ArrayList<Page> pageArrayList, TripAdapter tripAdapter) {
        new AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.delete_trip))
                .setIcon(R.drawable.ic_delete)
                .setPositiveButton(getString(R.string.delete), (dialogInterface, i) -> {
                    removeTrip(id, pos, pageArrayList, tripAdapter);
                }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
    }


    /**
     * The positive handler casts dialogInterface to AlertDialog; the cast holds because this
     * builder creates an android.app.AlertDialog.
     */
    private void deleteTripGroupDialog(int groupId, int pos) {
        new AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.delete_group))
                .setIcon(R.drawable.ic_delete)
                .setPositiveButton(getString(R.string.delete), (dialogInterface, i) -> {
                    removeTripGroup(groupId, pos, (AlertDialog) dialogInterface);
                }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
    }

    /**
     * Confirmation before clearing every group; only the positive button reaches clearTripGroup.
     */
    private void clearTripGroupDialog() {
        new AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.clear))
                .setMessage(getString(R.string.clear_group))
                .setIcon(R.drawable.ic_clear)
                .setPositiveButton(getString(R.string.clear), (dialogInterface, i) -> {
                    clearTripGroup((AlertDialog) dialogInterface);
                }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
    }

    /**
     * Reuses the country dialog layout as a picker of group titles for the page with id pageId. A
     * new TripGroupTitleAdapter is stored in the field each time, so getTripGroup updates the
     * adapter of the most recently opened dialog.
     */
    private void movePageToNewGroupDialog(int pageId, View parent, View child) {

        // This local binding shadows the fragment's binding, so inside this method
        // "binding" means the move dialog's views.
        DialogCountryBinding binding = DialogCountryBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(requireActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // The transparent window background lets the layout's own background show, and the
        // MATCH_PARENT width set below makes the dialog span the screen width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.animationName);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);

        binding.title.setText(getString(R.string.move_to_new_group));
        binding.title.setTextSize(15f);
        binding.relativeClose.setOnClickListener(view -> dialog.dismiss());
        tripGroupTitleAdapter = new TripGroupTitleAdapter(requireActivity());
        tripGroupTitleAdapter.setList(list);
        binding.recyclerView.setAdapter(tripGroupTitleAdapter);
        // Opens the add-group dialog on top of this one. After addTripGroup succeeds, getTripGroup
        // pushes the new list to tripGroupTitleAdapter, so the new group can be picked here.
        binding.btnAdd.setOnClickListener(view -> {
            addNewTitleTripGroupDialog();
        });
        binding.btnApply.setOnClickListener(view -> {
            dialog.dismiss();
            // The selected row of the title adapter gives the target group id; pageId is the page
            // being moved. With nothing selected the dialog just closes.
            if (tripGroupTitleAdapter.getSelectedPosition() != -1) {
                // Example: if the user picked row 2, the id of element 2 of the adapter's list
                // becomes the target group for pageId.
                addTripToNewGroup(tripGroupTitleAdapter.getList().get(tripGroupTitleAdapter.getSelectedPosition()).getId(), pageId);
            }
        });
        dialog.show();
        // re-enable both views that were disabled when the move was requested
        new Handler(Looper.myLooper()).postDelayed(() -> {
            child.setEnabled(true);
            parent.setEnabled(true);
        }, 500);
    }

    /**
     * Asks for a new group name. It is opened both from the fragment's add button and from the
     * move dialog's add button.
     */
    private void addNewTitleTripGroupDialog() {
        // This local binding shadows the fragment's binding for the rest of the method, so
        // a bare "binding" here means the add dialog's views.
        DialogAddTripBinding binding = DialogAddTripBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(requireActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.animationName);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);

        binding.relativeClose.setOnClickListener(view -> dialog.dismiss());
        binding.btnApply.setOnClickListener(view -> {
            // When isNotEmpty rejects the title, nothing is sent and the dialog stays open;
            // otherwise the dialog closes before the request starts.
            if (isNotEmpty(binding.title)) {
                dialog.dismiss();
                addTripGroup(getText(binding.title));
            }
        });
        dialog.show();
        // The local binding is the dialog's own, so the fragment's add button is reached through
        // this.binding; it is re-enabled 500 ms after the dialog shows, undoing the disable done in
        // the add click handler.
        new Handler(Looper.myLooper()).postDelayed(() -> this.binding.add.setEnabled(true), 500);
    }

    @Override
    public void onRefresh() {
        // A pull gesture reloads all groups; getTripGroup turns the swipe spinner off and shows
        // the layout's loading state instead.
        getTripGroup();
    }
}
