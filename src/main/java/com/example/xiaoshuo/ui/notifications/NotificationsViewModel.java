package com.example.xiaoshuo.ui.notifications;

import androidx.lifecycle.ViewModel;

/**
 * Holds nothing yet; the category pages load their own data.
 */
public class NotificationsViewModel extends ViewModel {
}
