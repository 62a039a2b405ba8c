package app.permission.download;

/**
 * Empty marker type. Its users cast it to DownloadProgress.
 */
public interface DownloadListener2 {
}
