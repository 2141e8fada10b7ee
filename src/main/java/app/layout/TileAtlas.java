package app.layout;

/**
 * Holds one region per numbered tile name from the theme's atlas. The fields stay null until load
 * runs.
 */
public class TileAtlas {

    public r0.o_2 region0001 ;
    public r0.o_2 region0002 ;
    public r0.o_2 region0003 ;
    public r0.o_2 region0004 ;
    public r0.o_2 region0021 ;
    public r0.o_2 region0022 ;
    public r0.o_2 region0023 ;
    public r0.o_2 region0005 ;
    public r0.o_2 region0006 ;
    public r0.o_2 region0007 ;
    public r0.o_2 region0008 ;
    public r0.o_2 region0009 ;
    public r0.o_2 region0010 ;
    public r0.o_2 region0011 ;
    public r0.o_2 region0014 ;
    public r0.o_2 region0015 ;
    public r0.o_2 region0016 ;
    public r0.o_2 region0017 ;
    public r0.o_2 region0018 ;
    public r0.o_2 region0019 ;
    public r0.o_2 region0012 ;
    public r0.o_2 region0013 ;
    public r0.o_2 region0020 ;

    private String theme ;
    private j0.e_2 assetManager ;

    public TileAtlas(j0.e_2 assetManager, String theme) {

        this.assetManager = assetManager ;
        this.theme = theme ;
    }

    public r0.n_2 getAtlas (String atlas) {
        return assetManager.z(atlas, r0.n_2.class) ;
    }

    public r0.o_2 findRegion(r0.n_2 atlas, String s) {
        return atlas.o(s) ;
    }

    public void load() {

        // The path is built from theme exactly as in unload, so both address the same atlas. theme
        // is set only in the constructor, so the two cannot drift apart.
        r0.n_2 atlas = getAtlas("textures/tiles_" + theme +".atlas") ;

        // The field order here is not numeric, but each field is paired with the region of the
        // same number, so reordering these lines changes nothing.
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
     * The region fields are not cleared here; they keep the values from the last load.
     */
    public void unload() {

        assetManager.M("textures/tiles_" + theme +".atlas",
                r0.n_2.class) ;

    }

}
