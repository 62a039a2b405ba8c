package app.permission.download;

/**
 * Empty marker type. Its users cast it to BaseActivity.DownloadProgress.
 */
public interface DownloadListener2 {
}
