/*
 * Requests groups of runtime permissions through XXPermissions and reports the result to an
 * OnPermissionListener as success or a Chinese message naming the permissions that are still
 * missing. Every check method builds its array, requests it and handles the two callbacks the same
 * way. A full grant calls success. A partial grant finds the missing permissions by removing the
 * granted list from the requested array, and a denial uses the denied list directly.
 * getPermissionStr turns a list into the message, merging the media, location and calendar pairs
 * into one label each with help from onlyPartnerFollows.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限工具类
 */
public class PermissionUtils {

    /**
     * 检查存储权限
     *
     * @param context
     * @param listener
     */
    public static void checkStoragePermission(Context context, OnPermissionListener listener) {
        // Only the two media read permissions are requested here, so any failure message shows the
        // single 照片和视频权限 label.
        String[] permissionArray = new String[]{
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_VIDEO
        };
        // The request is asynchronous, so the listener is called later from one of the two
        // callbacks; a null listener means the result is ignored.
        XXPermissions.with(context)
                .permission(permissionArray)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (listener != null) {
                            // all is true only when every requested permission was granted;
                            // otherwise permissions holds just the granted ones, so the missing
                            // set is permissionArray minus this list, and never is false because a
                            // partial grant reports no permanent denial.
                            if (all) {
                                listener.success();
                            } else {
                                listener.failed(getPermissionStr(permissions, permissionArray), false);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Here permissions is the denied list; never is passed on unchanged from
                        // the library, which sets it for a permanent denial.
                        if (listener != null) {
                            listener.failed(getPermissionStr(permissions), never);
                        }
                    }
                });
    }

    /**
     * 检查音频权限
     *
     * @param context
     * @param listener
     */
    public static void checkAudioPermission(Context context, OnPermissionListener listener) {
        // Adds READ_MEDIA_AUDIO to the media pair; if it is missing, it appears as 音乐和音频权限.
        String[] permissionArray = new String[]{
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_VIDEO,
                Permission.READ_MEDIA_AUDIO
        };
        XXPermissions.with(context)
                .permission(permissionArray)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (listener != null) {
                            if (all) {
                                listener.success();
                            } else {
                                listener.failed(getPermissionStr(permissions, permissionArray), false);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (listener != null) {
                            listener.failed(getPermissionStr(permissions), never);
                        }
                    }
                });
    }

    /**
     * 检查录像权限
     *
     * @param context
     * @param listener
     */
    public static void checkRecordVideoPermission(Context context, OnPermissionListener listener) {
        // If all five are missing in this order, the message reads
        // 您的【相机权限、照片和视频权限、音乐和音频权限、麦克风权限】…, because READ_MEDIA_AUDIO follows the media pair and so
        // the media label keeps its separator.
        String[] permissionArray = new String[]{
                Permission.CAMERA,
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_VIDEO,
                Permission.READ_MEDIA_AUDIO,
                Permission.RECORD_AUDIO
        };
        XXPermissions.with(context)
                .permission(permissionArray)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (listener != null) {
                            if (all) {
                                listener.success();
                            } else {
                                listener.failed(getPermissionStr(permissions, permissionArray), false);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (listener != null) {
                            listener.failed(getPermissionStr(permissions), never);
                        }
                    }
                });
    }

    /**
     * 检查相机权限
     *
     * @param context
     * @param listener
     */
    public static void checkCameraPermission(Context context, OnPermissionListener listener) {
        // Camera plus the media pair; if only CAMERA is granted, the partial-grant message is
        // 您的【照片和视频权限】没有打开….
        String[] permissionArray = new String[]{
                Permission.CAMERA,
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_VIDEO
        };
        XXPermissions.with(context)
                .permission(permissionArray)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (listener != null) {
                            if (all) {
                                listener.success();
                            } else {
                                listener.failed(getPermissionStr(permissions, permissionArray), false);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (listener != null) {
                            listener.failed(getPermissionStr(permissions), never);
                        }
                    }
                });
    }

    /**
     * 检查通知权限
     *
     * @param context
     * @param listener
     */
    public static void checkNotificationsPermission(Context context, OnPermissionListener listener) {
        // One permission, so any failure message is 您的【通知权限】没有打开, 请您先去系统设置中开启权限, 然后再试一次。
        String[] permissionArray = new String[]{
                Permission.POST_NOTIFICATIONS
        };
        XXPermissions.with(context)
                .permission(permissionArray)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (listener != null) {
                            if (all) {
                                listener.success();
                            } else {
                                listener.failed(getPermissionStr(permissions, permissionArray), false);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (listener != null) {
                            listener.failed(getPermissionStr(permissions), never);
                        }
                    }
                });
    }

    /**
     * 检查定位权限
     *
     * @param context
     * @param listener
     */
    public static void checkLocationPermission(Context context, OnPermissionListener listener) {
        // Fine and coarse location share one 定位权限 label, so the message is the same whether one or
        // both are missing.
        String[] permissionArray = new String[]{
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
        };
        XXPermissions.with(context)
                .permission(permissionArray)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (listener != null) {
                            if (all) {
                                listener.success();
                            } else {
                                listener.failed(getPermissionStr(permissions, permissionArray), false);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (listener != null) {
                            listener.failed(getPermissionStr(permissions), never);
                        }
                    }
                });
    }

    /**
     * 检查日历权限
     *
     * @param context
     * @param listener
     */
    public static void checkCalendarPermission(Context context, OnPermissionListener listener) {
        // Read and write calendar share one 日历权限 label, in the same way as the location pair.
        String[] permissionArray = new String[]{
                Permission.READ_CALENDAR, Permission.WRITE_CALENDAR
        };
        XXPermissions.with(context)
                .permission(permissionArray)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (listener != null) {
                            if (all) {
                                listener.success();
                            } else {
                                listener.failed(getPermissionStr(permissions, permissionArray), false);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (listener != null) {
                            listener.failed(getPermissionStr(permissions), never);
                        }
                    }
                });
    }

    /**
     * Builds 您的【labels】没有打开… following the list's order. Each known single permission adds its
     * label and then 、 unless it is the last entry. A pair adds its label only for its first
     * member, and unknown permissions add nothing. A null or empty list gives the generic 系统权限
     * label.
     */
    private static String getPermissionStr(List<String> permissions) {
        StringBuilder pb = new StringBuilder();
        pb.append("您的【");
        if (permissions != null && permissions.size() > 0) {
            // One flag per pair, so when the second member comes, the pair's branch is skipped and
            // no other branch matches, which keeps the label from repeating.
            boolean mediaImages = false,
                    accessLocation = false,
                    calendar = false;
            int size = permissions.size();
            for (int i = 0; i < size; i++) {
                String permission = permissions.get(i);
                if (!mediaImages && (TextUtils.equals(permission, Permission.READ_MEDIA_IMAGES) ||
                        TextUtils.equals(permission, Permission.READ_MEDIA_VIDEO))) {
                    mediaImages = true;
                    pb.append("照片和视频权限");
                    // A pair's label ends the list when nothing but its partner follows it.
                    // Example: [CAMERA, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO] has size 3. CAMERA at
                    // 0 gets 、, IMAGES at 1 is followed only by VIDEO so gets none, and VIDEO adds
                    // nothing, giving 相机权限、照片和视频权限.
                    if (!onlyPartnerFollows(permissions, i, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)) {
                        pb.append("、");
                    }
                } else if (TextUtils.equals(permission, Permission.READ_MEDIA_AUDIO)) {
                    pb.append("音乐和音频权限");
                    // Single permissions only need to know whether they are the last entry to
                    // decide on the separator.
                    if (i != size - 1) {
                        pb.append("、");
                    }
                } else if (TextUtils.equals(permission, Permission.CAMERA)) {
                    pb.append("相机权限");
                    if (i != size - 1) {
                        pb.append("、");
                    }
                } else if (TextUtils.equals(permission, Permission.RECORD_AUDIO)) {
                    pb.append("麦克风权限");
                    if (i != size - 1) {
                        pb.append("、");
                    }
                } else if (TextUtils.equals(permission, Permission.POST_NOTIFICATIONS)) {
                    pb.append("通知权限");
                    if (i != size - 1) {
                        pb.append("、");
                    }
                } else if (!accessLocation && (TextUtils.equals(permission, Permission.ACCESS_COARSE_LOCATION) ||
                        TextUtils.equals(permission, Permission.ACCESS_FINE_LOCATION))) {
                    // Example: [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION] adds 定位权限 at index 0
                    // with no separator, because only its partner follows, and the coarse entry is
                    // skipped, giving 您的【定位权限】没有打开….
                    accessLocation = true;
                    pb.append("定位权限");
                    if (!onlyPartnerFollows(permissions, i, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                        pb.append("、");
                    }
                } else if (!calendar && (
                        TextUtils.equals(permission, Permission.READ_CALENDAR) ||
                                TextUtils.equals(permission, Permission.WRITE_CALENDAR)
                )) {
                    calendar = true;
                    pb.append("日历权限");
                    if (!onlyPartnerFollows(permissions, i, Permission.READ_CALENDAR, Permission.WRITE_CALENDAR)) {
                        pb.append("、");
                    }
                }
            }
        } else {
            pb.append("系统权限");
        }

        pb.append("】没有打开, 请您先去系统设置中开启权限, 然后再试一次。");

        return pb.toString();
    }

    /**
     * Returns the message for the requested permissions that are missing from the granted list;
     * requesting [CAMERA, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO] with [CAMERA] granted leaves the
     * media pair, giving 您的【照片和视频权限】没有打开….
     */
    private static String getPermissionStr(List<String> permissions, String... permissionArray) {
        // A separate ArrayList is required because removeAll changes the list, and a fixed-size
        // Arrays.asList view would throw on removal.
        ArrayList<String> permissionList = asArrayList(permissionArray);
        permissionList.removeAll(permissions);
        return getPermissionStr(permissionList);
    }

    /**
     * Returns true when every entry after index i equals first or second, and also when i is the
     * last index, because the loop then does not run.
     */
    private static boolean onlyPartnerFollows(List<String> permissions, int i, String first, String second) {
        for (int j = i + 1; j < permissions.size(); j++) {
            String p = permissions.get(j);
            if (!TextUtils.equals(p, first) && !TextUtils.equals(p, second)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the varargs into a new, growable list sized to the array; an empty array gives an
     * empty list.
     */
    private static ArrayList<String> asArrayList(String... array) {
        ArrayList arrayList = new ArrayList(array.length);
        if (array.length == 0) {
            return arrayList;
        } else {
            arrayList.addAll(Arrays.asList(array));
            return arrayList;
        }
    }

    /**
     * failed gets the text from getPermissionStr together with the library's never flag on
     * denials; partial grants always pass false.
     */
    public interface OnPermissionListener {
        void success();

        void failed(String message, boolean never);
    }
}
