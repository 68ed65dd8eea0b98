/*
 * Data holder for one entry in an album list: display text, image and cover locations, tags, a
 * creation date and a link to the full AlbumInfo. The list's click listener flips checked while
 * selection mode is on, so the flag carries the entry's selection state from one click to the
 * next.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public class AlbumItem {
    //是否被选中
    private boolean checked;

    private int pageNumber;
    private String title;
    private String subtitle;
    private String imageUrl;
    /**
     * Has a setter but no getter, so the date can be stored but not read through this class.
     */
    private Date createdDate;
    /**
     * Holds the reference it is given, so every entry sharing an AlbumInfo sees the same object.
     */
    private AlbumInfo albumInfo;
    private String localPath;

    private String coverUrl;
    private List<String> tags;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
