/*
 * Holds the tile texture regions of one theme's atlas. queue registers the atlas file with the
 * AssetManager; once the manager has finished loading, load fetches the atlas and fills each
 * public region field by its name. The fields stay null until then.
 */
package app.layout;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TileAtlas {

    /**
     * Each field gets the region with the matching four-digit name. TextureAtlas.findRegion
     * returns null for a name the atlas lacks, so a missing region shows up as a null field rather
     * than an error.
     */
    public TextureRegion region0001 ;
    public TextureRegion region0002 ;
    public TextureRegion region0003 ;
    public TextureRegion region0004 ;
    public TextureRegion region0021 ;
    public TextureRegion region0022 ;
    public TextureRegion region0023 ;
    public TextureRegion region0005 ;
    public TextureRegion region0006 ;
    public TextureRegion region0007 ;
    public TextureRegion region0008 ;
    public TextureRegion region0009 ;
    public TextureRegion region0010 ;
    public TextureRegion region0011 ;
    public TextureRegion region0014 ;
    public TextureRegion region0015 ;
    public TextureRegion region0016 ;
    public TextureRegion region0017 ;
    public TextureRegion region0018 ;
    public TextureRegion region0019 ;
    public TextureRegion region0012 ;
    public TextureRegion region0013 ;
    public TextureRegion region0020 ;

    private String theme ;
    private AssetManager assetManager ;

    public TileAtlas(AssetManager assetManager, String theme) {

        this.assetManager = assetManager ;
        this.theme = theme ;
    }

    /**
     * AssetManager.get throws if the atlas has not finished loading, so load can only run after
     * queue and after the manager has loaded the file.
     */
    public TextureAtlas getAtlas (String atlas) {
        return assetManager.get(atlas, TextureAtlas.class) ;
    }

    public TextureRegion findRegion(TextureAtlas atlas, String s) {
        return atlas.findRegion(s) ;
    }

    public void load() {

        // The path is built from theme exactly as in queue, so both address the same atlas. theme
        // is set only in the constructor, so the two cannot drift apart.
        TextureAtlas atlas = getAtlas("textures/tiles_" + theme +".atlas") ;

        // Each lookup is independent, so the order of these assignments has no effect.
        region0001 = findRegion(atlas, "0001") ;
        region0002 = findRegion(atlas, "0002") ;
        region0003 = findRegion(atlas, "0003") ;
        region0004 = findRegion(atlas, "0004") ;
        region0021 = findRegion(atlas, "0021") ;
        region0022 = findRegion(atlas, "0022") ;
        region0023 = findRegion(atlas, "0023") ;
        region0005 = findRegion(atlas, "0005") ;
        region0006 = findRegion(atlas, "0006") ;
        region0007 = findRegion(atlas, "0007") ;
        region0008 = findRegion(atlas, "0008") ;
        region0009 = findRegion(atlas, "0009") ;
        region0010 = findRegion(atlas, "0010") ;
        region0011 = findRegion(atlas, "0011") ;
        region0014 = findRegion(atlas, "0014") ;
        region0015 = findRegion(atlas, "0015") ;
        region0016 = findRegion(atlas, "0016") ;
        region0017 = findRegion(atlas, "0017") ;
        region0018 = findRegion(atlas, "0018") ;
        region0019 = findRegion(atlas, "0019") ;
        region0012 = findRegion(atlas, "0012") ;
        region0013 = findRegion(atlas, "0013") ;
        region0020 = findRegion(atlas, "0020") ;

    }

    /**
     * Queues the atlas; load reads its regions once the asset manager has finished.
     */
    public void queue() {

        // Only adds the file to the AssetManager's queue and returns at once; nothing is read
        // here.
        assetManager.load("textures/tiles_" + theme +".atlas",
                TextureAtlas.class) ;

    }

}
