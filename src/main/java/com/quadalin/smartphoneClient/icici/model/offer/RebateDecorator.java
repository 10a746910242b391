/*
 * Holds the display data for a rebate: a name, several titles, short and long descriptions, image
 * references, highlight and tc text lists, an expiry date, a RebateDecoratorType and a staged
 * version number. Each field is set and read on its own; there is no validation and no link
 * between fields.
 */
package com.quadalin.smartphoneClient.icici.model.offer;

import java.util.Calendar;
import java.util.List;

public class RebateDecorator {
    /**
     * Every field except stagedVersion starts null, so callers must expect null for any value not
     * set.
     */
    private Integer id;
    private String name;
    private String title;
    private String longTitle;
    private String offerPageTitle;
    /**
     * Held by reference, like the lists; setExpiryDate does not copy the Calendar.
     */
    private Calendar expiryDate;
    private String shortDesc;
    private RebateDecoratorType type;
    private String longDesc;
    private String productImageThumbnail;
    private String productImageURL;
    private String spriteImage;
    private String offerPageImage;
    /**
     * The two list fields store the caller's list reference, so changes made to it after
     * setHighlights or setTc show up here, and the reverse.
     */
    private List<String> highlights;
    private List<String> tc;
    /**
     * The one field with a default, 0, so getStagedVersion returns 0 rather than null until set;
     * setStagedVersion(null) puts null back.
     */
    private Integer stagedVersion = 0;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public String getOfferPageTitle() {
        return offerPageTitle;
    }

    public void setOfferPageTitle(String offerPageTitle) {
        this.offerPageTitle = offerPageTitle;
    }

    public Calendar getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Calendar expiryDate) {
        this.expiryDate = expiryDate;
    }

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public RebateDecoratorType getType() {
		return type;
	}

	/**
	 * Only the three RebateDecoratorType values or null can be stored.
	 */
	public void setType(RebateDecoratorType type) {
		this.type = type;
	}

	public String getLongDesc() {
		return longDesc;
	}

	public void setLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}

	public String getProductImageThumbnail() {
		return productImageThumbnail;
	}

	public void setProductImageThumbnail(String productImageThumbnail) {
		this.productImageThumbnail = productImageThumbnail;
	}

	public String getProductImageURL() {
		return productImageURL;
	}

	public void setProductImageURL(String productImageURL) {
		this.productImageURL = productImageURL;
	}

	public String getSpriteImage() {
		return spriteImage;
	}

	public void setSpriteImage(String spriteImage) {
		this.spriteImage = spriteImage;
	}

	public String getOfferPageImage() {
		return offerPageImage;
	}

	public void setOfferPageImage(String offerPageImage) {
		this.offerPageImage = offerPageImage;
	}

	public List<String> getHighlights() {
		return highlights;
	}

	public void setHighlights(List<String> highlights) {
		this.highlights = highlights;
	}

	public List<String> getTc() {
		return tc;
	}

	public void setTc(List<String> tc) {
		this.tc = tc;
	}

	public Integer getStagedVersion() {
		return stagedVersion;
	}

	public void setStagedVersion(Integer stagedVersion) {
		this.stagedVersion = stagedVersion;
	}
}
