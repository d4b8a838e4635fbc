/*
 * Loads and frees the textures, sounds and fonts that each screen of the game needs, and keeps
 * each one in a public static field that scenes read directly. setup stores the engine, context,
 * asset manager and camera sizes, and it must run before any loader, because every loader reaches
 * through engine for its texture, font or sound manager. The public static load and unload methods
 * each bundle several private helpers for one screen. Each load helper creates a resource only
 * while its field is null, and each unload helper frees what it finds and sets the field back to
 * null. Several bundles share the same fields, so unloading one screen's bundle also clears
 * resources that another bundle loaded, and those are rebuilt by that bundle's next load call.
 */
package com.solvelin.ldsgames_spa;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.debug.Debug;

/**
 * Single instance, reached through getInstance or the static wrappers. The resources live in
 * static fields, so the instance mainly carries the engine, context, asset manager and camera
 * values that the private helpers read when they are called.
 */
public class ResourceManager {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final ResourceManager INSTANCE = new ResourceManager();

    /**
     * Set by setup. Every texture, font and sound helper calls engine.getTextureManager,
     * getFontManager or getSoundManager, so a load made before setup dereferences a null engine
     * and throws a NullPointerException.
     */
    public Engine engine;
    /**
     * Passed to every bitmap and sound createFromAsset call. Fonts are read through assetManager
     * instead.
     */
    public Context context;
    /**
     * The four camera values are stored by setup exactly as given. Within this class only
     * cameraWidth is used, and only to derive optionsWidth.
     */
    public float cameraWidth;
    public float cameraHeight;
    public float cameraScaleFactorX;
    public float cameraScaleFactorY;
    /**
     * Derived in setup as a quarter of cameraWidth. For example, an 800-wide camera gives 0.25 ×
     * 800 = 200.
     */
    public float optionsWidth;
    public AssetManager assetManager;
    /**
     * Defaults to one. This class only holds the value for other code to read through the
     * instance.
     */
    public float transitionTime = 1f;
    /**
     * Read by loadMainMenuTextures to choose between unlocked and locked images for games 2 to 4,
     * and to decide whether the banner is loaded. It must be set before that call: once a region
     * exists, its null check skips it, so a later change has no effect until the main menu regions
     * are unloaded and rebuilt.
     */
    public boolean ProVersion = false; 


    //---------------------------------------------
    // TEXTURES & TEXTURE REGIONS
    //---------------------------------------------
    public static ITextureRegion closeBoxTextureRegion;
    
    // menu
    public static ITiledTextureRegion scriptureMasteryButtonTextureRegion1;
    /**
     * One column by two rows, giving two tiles from all_scriptures_btn_spa.png. It is built in
     * loadMenuTextures.
     */
    public static ITiledTextureRegion scriptureMasteryButtonTextureRegion2;
    /**
     * One column by four rows, giving four tiles that are built in their own 310 by 310 atlas.
     */
    public static ITiledTextureRegion scriptureMasteryLevelButtonTextureRegion;
    /**
     * Plain, untiled region for the logo image. It is loaded with the menu textures and freed by
     * unloadMenuTextures.
     */
    public static ITextureRegion CompanyLogoTextureRegion; 
    
	// game background
    public static ITextureRegion gameBackgroundTextureRegion;
    public static ITiledTextureRegion buttonTiledTextureRegion;
    /**
     * Four columns by four rows, giving sixteen tiles. Only the sequence game bundle loads it.
     */
    public static ITiledTextureRegion prophetPicturesTextureRegion;
    /**
     * Two tiles side by side from tan_button.png, loaded by loadSharedGameTextures together with
     * the game background.
     */
    public static ITiledTextureRegion ButtonTextureRegion;
    /**
     * Two-tile button in an 810 by 100 atlas, loaded only by the famous quotes bundle.
     */
    public static ITiledTextureRegion ButtonTextureRegion2;
    
    public static ITiledTextureRegion menuButtonTextureRegion;
    
    // main menu
    public static ITextureRegion MainMenuGame1TextureRegion;
    /**
     * Like the first game image, each of the four main menu regions gets its own 479 by 385 atlas.
     * For images 2 to 4, the file chosen depends on ProVersion.
     */
    public static ITextureRegion MainMenuGame2TextureRegion;
    public static ITextureRegion MainMenuGame3TextureRegion;
    public static ITextureRegion MainMenuGame4TextureRegion;
    
    // pro version banner
    public static ITextureRegion proBannerTextureRegion;

    // sequence game
    public static ITiledTextureRegion oldTestamentTextureRegion;
    /**
     * The book grids differ in size. The 4 by 10 grid of the field above gives 40 tiles, this 3 by
     * 9 grid gives 27, and the 3 by 5 grid below gives 15.
     */
    public static ITiledTextureRegion newTestamentTextureRegion;
    public static ITiledTextureRegion BookOfMormonTextureRegion;
    
    // game review
    public static ITiledTextureRegion optionsButtonTextureRegion;
    /**
     * Two columns by five rows, giving ten tiles for the review screen.
     */
    public static ITiledTextureRegion PercentButtonTextureRegion;
    /**
     * Three columns in one row, giving three tiles.
     */
    public static ITiledTextureRegion NavButtonTextureRegion;
    /**
     * Two tiles side by side, one for each arrow image in scroll_arrows.png.
     */
    public static ITiledTextureRegion ScrollArrowsTextureRegion;
    
    // game results
    public static ITiledTextureRegion ContinueButtonTextureRegion;
    
    // options
    public static ITiledTextureRegion OptionButtonsTextureRegion;

    /**
     * Two columns by six rows, giving twelve tiles. It is built first in loadMenuTextures, in a
     * 530 by 562 atlas.
     */
    public static ITiledTextureRegion midPageButtonTextureRegion;




    //---------------------------------------------
	// SOUNDS
	//---------------------------------------------
	public static Sound clickSound;
	/**
	 * Shared by the scripture mastery and famous quotes bundles. Either bundle's unload clears it
	 * for both, and both load it from the same file.
	 */
	public static Sound correctAnswer;
	public static Sound wrongAnswer;
	/**
	 * Loaded only by the sequence game bundle, and freed only by it.
	 */
	public static Sound Applause;

	//---------------------------------------------
    // FONTS
    //---------------------------------------------
	public static Font fontGeorgia20;
	public static Font fontGeorgia28;
	/**
	 * fontGeorgia32Yellow and fontGeorgia72Yellow are also created by loadGameResultsFonts with a
	 * 700-wide atlas instead of the 256-wide one in loadFonts. Whichever loader runs first while
	 * the field is null decides the atlas size.
	 */
	public static Font fontGeorgia32Yellow;
	public static Font fontGeorgia32;
	/**
	 * Created only through loadSpecialResources. None of the unload methods in this class touches
	 * it.
	 */
	public static Font fontGeorgia32White;
	public static Font fontGeorgia60Yellow;
	public static Font fontGeorgia72Yellow;
	/**
	 * Blue rather than black, and created only by the game review bundle.
	 */
	public static Font fontGeorgia26;
	/**
	 * Uses its own font file and a 700 by 256 atlas, wider than the 256 by 256 atlas used for most
	 * of the fonts here.
	 */
	public static Font fontLCallig72Yellow;

	// scripture mastery game
	public static Font ScrMas_fontGeorgia20;
	/**
	 * The scripture mastery fonts have their own fields. Unloading that game therefore leaves the
	 * general fonts and the other games' fonts in place.
	 */
	public static Font ScrMas_fontGeorgia32;
	
	// famous quotes game
	public static Font FamQuo_fontGeorgia20;
	/**
	 * Separate from the scripture mastery fields, even though it uses the same file, size and
	 * colour settings.
	 */
	public static Font FamQuo_fontGeorgia32;
	
	// sequence game
	public static Font Seq_fontGeorgia20;
	/**
	 * The 20-point sequence font is yellow, unlike the black 20-point fonts of the other games,
	 * and the 32-point one uses a 700-wide atlas.
	 */
	public static Font Seq_fontGeorgia32Yellow;

	/**
	 * Holds the factory's asset base path from the start of a texture loader to its end, so the
	 * loader can put the path back. Each loader overwrites it, so a loader that called another
	 * loader in between would lose the saved path of the outer one.
	 */
	private String mPreviousAssetBasePath = "";

	
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	private ResourceManager() { }

	
	//---------------------------------------------
	// GET INSTANCE
	//---------------------------------------------
	public static ResourceManager getInstance() {
		// Returns the same eagerly created instance on every call. Its fields stay at their
		// defaults until setup runs.
		return INSTANCE;
	}


	//---------------------------------------------
	// INIT MANAGER
	//---------------------------------------------
	public void setup(Engine pEngine, Context pContext, AssetManager pAssetManager, float pCameraWidth, float pCameraHeight, float pCameraScaleFactorX, float pCameraScaleFactorY) {
		// Each call overwrites whatever an earlier setup stored. Helpers read these fields at call
		// time, so later loads use the newest engine, context and asset manager.
		engine = pEngine;
		context = pContext;
		assetManager = pAssetManager;

        this.cameraWidth = pCameraWidth;
		this.cameraHeight = pCameraHeight;
		this.cameraScaleFactorX = pCameraScaleFactorX;
		this.cameraScaleFactorY = pCameraScaleFactorY;
        // A quarter of the camera width. For example, a 1280-wide camera gives 320.
        this.optionsWidth = 0.25f * pCameraWidth;
	}


	//---------------------------------------------
	// RESOURCE LOAD / UNLOAD METHODS
	//---------------------------------------------
    public static void loadSpecialResources() {
        // Loads only the white 32-point font. It does not touch textures or sounds.
        ResourceManager.getInstance().loadSpecialFonts();
    }

	public static void loadMenuResources() {
        // Menu images are loaded first, then the options textures, the click sound and the seven
        // general fonts. Every helper skips fields that are already set, so repeating this call
        // creates nothing twice.
        ResourceManager.getInstance().loadMenuTextures();
		ResourceManager.getInstance().loadSharedResources();
	}

    public static void loadMainMenuResources() {
        // Both menu bundles call loadSharedResources. Thanks to the null checks, whichever runs
        // second reuses the textures, sound and fonts that the first created.
        ResourceManager.getInstance().loadMainMenuTextures();
        ResourceManager.getInstance().loadSharedResources();
    }

	public static void loadGameResources() {
		// Loads the background, the tan button, the click sound and the settings textures, but no
		// fonts. A screen using this bundle relies on fonts loaded by another bundle.
		ResourceManager.getInstance().loadSharedGameTextures();
		ResourceManager.getInstance().loadSounds();
		ResourceManager.getInstance().loadSettingsTextures();
	}

	public static void loadScriptureMasteryGameResources() {
        // Adds its own fonts and the answer sounds to the shared background and button. Neither
        // the options textures nor the click sound are loaded here.
        ResourceManager.getInstance().loadSharedGameTextures();
        ResourceManager.getInstance().loadScriptureMasteryGameFonts();
        ResourceManager.getInstance().loadScriptureMasterySounds();
    }

    public static void loadSequenceGameResources() {
        // Loads the prophet and book grids, two fonts and the applause sound. Unlike the scripture
        // mastery bundle, it does not load the shared game background.
        ResourceManager.getInstance().loadSequenceGameTextures();
        ResourceManager.getInstance().loadSequenceGameFonts();
        ResourceManager.getInstance().loadSequenceSounds();
    }

    public static void loadFamousQuotesGameResources() {
        // Loads the wide two-tile button, the game's fonts and the answer sounds. The answer
        // sounds use the same fields as the scripture mastery bundle.
        ResourceManager.getInstance().loadFamousQuotesGameTextures();
        ResourceManager.getInstance().loadFamousQuotesGameFonts();
        ResourceManager.getInstance().loadFamousQuotesSounds();
    }

    public static void loadGameReviewResources() {
        // Loads five groups in turn: the shared game textures, the review buttons, three fonts,
        // the click sound and the settings textures.
        ResourceManager.getInstance().loadSharedGameTextures();
        ResourceManager.getInstance().loadGameReviewTextures();
        ResourceManager.getInstance().loadGameReviewFonts();
        ResourceManager.getInstance().loadSounds();
        ResourceManager.getInstance().loadSettingsTextures();
    }

    public static void loadGameResultsResources() {
        // Loads the same shared groups as the review bundle, but adds the continue button and the
        // two large yellow fonts.
        ResourceManager.getInstance().loadSharedGameTextures();
        ResourceManager.getInstance().loadGameResultsTextures();
        ResourceManager.getInstance().loadGameResultsFonts();
        ResourceManager.getInstance().loadSounds();
        ResourceManager.getInstance().loadSettingsTextures();
    }

    public static void unloadMenuResources() {
        // Frees the menu images and then the settings textures, the click sound and the seven
        // general fonts. The fields end up null, so any later screen must call a load bundle again
        // before reading them.
        ResourceManager.getInstance().unloadMenuTextures();
		ResourceManager.getInstance().unloadSharedResources();
	}

    public static void unloadMainMenuResources() {
        // Mirrors loadMainMenuResources. Because the shared group is the same one the other menu
        // bundle uses, this clears it for that bundle too.
        ResourceManager.getInstance().unloadMainMenuTextures();
        ResourceManager.getInstance().unloadSharedResources();
    }

	public static void unloadGameResources() {
        // Mirrors loadGameResources. The click sound and settings textures freed here are the same
        // fields the menu and review bundles use.
        ResourceManager.getInstance().unloadSharedGameTextures();
		ResourceManager.getInstance().unloadSounds();
		ResourceManager.getInstance().unloadSettingsTextures();
	}

	public static void unloadScriptureMasteryGameResources() {
        // Frees the shared game textures, the scripture mastery fonts and the answer sounds. The
        // famous quotes bundle uses the same answer sound fields, so they are cleared for it too.
        ResourceManager.getInstance().unloadSharedGameTextures();
        ResourceManager.getInstance().unloadScriptureMasteryGameFonts();
        ResourceManager.getInstance().unloadScriptureMasterySounds();
    }

    public static void unloadSequenceGameResources() {
        // Frees the book and prophet grids, the two sequence fonts and the applause sound. Apart
        // from the fonts and sound, nothing else shares these fields.
        ResourceManager.getInstance().unloadSequenceGameTextures();
        ResourceManager.getInstance().unloadSequenceGameFonts();
        ResourceManager.getInstance().unloadSequenceSounds();
    }

    public static void unloadFamousQuotesGameResources() {
        // Mirrors loadFamousQuotesGameResources. The answer sounds freed here are also cleared for
        // the scripture mastery bundle.
        ResourceManager.getInstance().unloadFamousQuotesGameTextures();
        ResourceManager.getInstance().unloadFamousQuotesGameFonts();
        ResourceManager.getInstance().unloadFamousQuotesSounds();

    }

    public static void unloadGameResultsResources() {
        // unloadGameResultsFonts clears fontGeorgia32Yellow and fontGeorgia72Yellow. loadFonts
        // fills those same fields, so the menu fonts of those sizes are freed as well.
        ResourceManager.getInstance().unloadSharedGameTextures();
        ResourceManager.getInstance().unloadGameResultsTextures();
        ResourceManager.getInstance().unloadGameResultsFonts();
        ResourceManager.getInstance().unloadSounds();
        ResourceManager.getInstance().unloadSettingsTextures();
    }

    public static void unloadGameReviewResources() {
        // unloadGameReviewFonts clears fontGeorgia20 and fontGeorgia32, which are the same fields
        // the general menu fonts use.
        ResourceManager.getInstance().unloadSharedGameTextures();
        ResourceManager.getInstance().unloadGameReviewTextures();
        ResourceManager.getInstance().unloadGameReviewFonts();
        ResourceManager.getInstance().unloadSounds();
        ResourceManager.getInstance().unloadSettingsTextures();
    }


    /**
     * Shared by both menu bundles: the options textures, the click sound and then the seven
     * general fonts.
     */
    private void loadSharedResources() {
        loadSettingsTextures();
        loadSounds();
        loadFonts();
    }

    /**
     * Mirrors loadSharedResources, group by group.
     */
    private void unloadSharedResources() {
        unloadSettingsTextures();
        unloadSounds();
        unloadFonts();
    }

    /**
     * Each block follows one pattern: create an atlas for one image, attach the asset as a region,
     * build the atlas so the image gets its place, then load the atlas into the texture manager.
     * Build has to come before load, because a buildable atlas places its sources only during
     * build.
     */
    private void loadMainMenuTextures() {
        BuildableBitmapTextureAtlas buildableBitmapTextureAtlas;

        // The factory's base path is global to the library, so it is saved here and restored at
        // the end. Otherwise, later createFromAsset calls elsewhere would resolve their files
        // against gfx/menu/.
        mPreviousAssetBasePath = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

        if (MainMenuGame1TextureRegion == null) {
            // The atlas must fit the image plus the builder's spacing and padding. If it does not,
            // build throws, the exception is only logged, and the field keeps a region whose
            // texture was never loaded.
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 479, 385, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            MainMenuGame1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "g1.png");
            try
            {
                // The builder arguments are a border spacing of 0, a spacing of 1 between sources
                // and a padding of 4 around each source.
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (MainMenuGame2TextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 479, 385, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // When ProVersion is false, the locked image is used for games 2 to 4. Game 1 loads
            // the same file either way.
            if (ProVersion)
                MainMenuGame2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "g2.png");
            else
                MainMenuGame2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "g2Lock.png");

            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (MainMenuGame3TextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 479, 385, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            if (ProVersion)
                MainMenuGame3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "g3.png");
            else
                MainMenuGame3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "g3Lock.png");

            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (MainMenuGame4TextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 479, 385, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            if (ProVersion)
                MainMenuGame4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "g4.png");
            else
                MainMenuGame4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "g4Lock.png");

            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        // The banner is created only for the non-pro case, in its own 669 by 195 atlas. In the pro
        // case the field stays null.
        if (!ProVersion) {
            if (proBannerTextureRegion == null) {
                buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 669, 195, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
                proBannerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "probanner.png");

                try {
                    buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                    buildableBitmapTextureAtlas.load();
                } catch (final TextureAtlasBuilderException e) {
                    Debug.e(e);
                }
            }
        }

        // Puts back the base path saved at the start, so callers see the factory as it was before
        // this method ran.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(mPreviousAssetBasePath);
    }

	/**
	 * Builds the menu button grids and the logo, each in its own atlas, using the same create,
	 * build and load pattern as the main menu textures.
	 */
	private void loadMenuTextures() {
		BuildableBitmapTextureAtlas buildableBitmapTextureAtlas;

		mPreviousAssetBasePath = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

		if (midPageButtonTextureRegion == null) {
			buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 530, 562, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
			// Two columns by six rows split the image into twelve equal tiles.
			midPageButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "MidPageButtons.png", 2, 6);

			try
			{
				buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
				buildableBitmapTextureAtlas.load();
			}
			catch (final TextureAtlasBuilderException e)
			{
				Debug.e(e);
			}
		}

        if (scriptureMasteryButtonTextureRegion1 == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 522, 522, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Two columns by two rows give four tiles from one image.
            scriptureMasteryButtonTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "scriptures_btn_spa.png", 2, 2);

            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (scriptureMasteryButtonTextureRegion2 == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 330, 170, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // One column by two rows give two tiles stacked vertically.
            scriptureMasteryButtonTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "all_scriptures_btn_spa.png", 1, 2);

            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (scriptureMasteryLevelButtonTextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 310, 310, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // One column by four rows give four tiles stacked vertically.
            scriptureMasteryLevelButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "scripturemasterylevel_btn.png", 1, 4);

            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (CompanyLogoTextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 810, 610, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // A single untiled region in an 810 by 610 atlas.
            CompanyLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "ShadyWillowLogo.png");

            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        // Restores the saved base path. A return or exception before this point would leave the
        // factory on gfx/menu/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(mPreviousAssetBasePath);
	}


    /**
     * Each region is freed only when its texture reports being loaded to hardware. A region whose
     * texture is not on the hardware keeps its field, so the matching loader will not rebuild it.
     */
    private void unloadMainMenuTextures() {
        if (MainMenuGame1TextureRegion != null) {
            if (MainMenuGame1TextureRegion.getTexture().isLoadedToHardware()) {
                MainMenuGame1TextureRegion.getTexture().unload();
                MainMenuGame1TextureRegion = null;
            }
        }

        if (MainMenuGame2TextureRegion != null) {
            if (MainMenuGame2TextureRegion.getTexture().isLoadedToHardware()) {
                MainMenuGame2TextureRegion.getTexture().unload();
                MainMenuGame2TextureRegion = null;
            }
        }

        if (MainMenuGame3TextureRegion != null) {
            if (MainMenuGame3TextureRegion.getTexture().isLoadedToHardware()) {
                MainMenuGame3TextureRegion.getTexture().unload();
                MainMenuGame3TextureRegion = null;
            }
        }

        if (MainMenuGame4TextureRegion != null) {
            if (MainMenuGame4TextureRegion.getTexture().isLoadedToHardware()) {
                MainMenuGame4TextureRegion.getTexture().unload();
                MainMenuGame4TextureRegion = null;
            }
        }

        // In the pro case the banner was never created, so the null check skips it.
        if (proBannerTextureRegion != null) {
            if (proBannerTextureRegion.getTexture().isLoadedToHardware()) {
                proBannerTextureRegion.getTexture().unload();
                proBannerTextureRegion = null;
            }
        }
    }

	
	/**
	 * Uses the same hardware-loaded check as the main menu unload, for each of the five menu
	 * regions.
	 */
	private void unloadMenuTextures() {
		if (midPageButtonTextureRegion != null) {
			if (midPageButtonTextureRegion.getTexture().isLoadedToHardware()) {
                midPageButtonTextureRegion.getTexture().unload();
                midPageButtonTextureRegion = null;
			}
		}

        if (scriptureMasteryButtonTextureRegion1 != null) {
            if (scriptureMasteryButtonTextureRegion1.getTexture().isLoadedToHardware()) {
                scriptureMasteryButtonTextureRegion1.getTexture().unload();
                scriptureMasteryButtonTextureRegion1 = null;
            }
        }

        if (scriptureMasteryButtonTextureRegion2 != null) {
            if (scriptureMasteryButtonTextureRegion2.getTexture().isLoadedToHardware()) {
                scriptureMasteryButtonTextureRegion2.getTexture().unload();
                scriptureMasteryButtonTextureRegion2 = null;
            }
        }

        if (scriptureMasteryLevelButtonTextureRegion != null) {
            if (scriptureMasteryLevelButtonTextureRegion.getTexture().isLoadedToHardware()) {
                scriptureMasteryLevelButtonTextureRegion.getTexture().unload();
                scriptureMasteryLevelButtonTextureRegion = null;
            }
        }

        if (CompanyLogoTextureRegion != null) {
            if (CompanyLogoTextureRegion.getTexture().isLoadedToHardware()) {
                CompanyLogoTextureRegion.getTexture().unload();
                CompanyLogoTextureRegion = null;
            }
        }
	}

	
	/**
	 * Builds the game background and the tan two-tile button under gfx/game/.
	 */
	private void loadSharedGameTextures() {
		BuildableBitmapTextureAtlas buildableBitmapTextureAtlas;

		// game background
		mPreviousAssetBasePath = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

		if (gameBackgroundTextureRegion == null) {
			// The background has its own 1010 by 589 atlas, and only this one image is placed in
			// it.
			buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1010, 589, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
			gameBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "Scroll_2Gen.png");
			
			try
			{
				buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
				buildableBitmapTextureAtlas.load();
			}
			catch (final TextureAtlasBuilderException e)
			{
				Debug.e(e);
			}
		}
		
		// button texture
		if (ButtonTextureRegion == null) {
			buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 566, 80, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
			// Two columns by one row give two tiles, one beside the other.
			ButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "tan_button.png", 2, 1);
			try
			{
				buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
				buildableBitmapTextureAtlas.load();
			}
			catch (final TextureAtlasBuilderException e)
			{
				Debug.e(e);
			}
		}

		// Restores the base path saved at the start of this method.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(mPreviousAssetBasePath);
	}


    /**
     * Sets the factory base path to gfx/game/ so that tan_button2.png is found there.
     */
    private void loadFamousQuotesGameTextures() {
        BuildableBitmapTextureAtlas buildableBitmapTextureAtlas;

        mPreviousAssetBasePath = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

        if (ButtonTextureRegion2 == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 810, 100, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Two columns by one row give two tiles.
            ButtonTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "tan_button2.png", 2, 1);
            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

    }

    /**
     * Builds the four sequence game grids, each in its own atlas under gfx/game/.
     */
    private void loadSequenceGameTextures() {
        BuildableBitmapTextureAtlas buildableBitmapTextureAtlas;

        mPreviousAssetBasePath = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

        if (prophetPicturesTextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 650, 1010, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Four by four gives sixteen tiles from Prophets.png.
            prophetPicturesTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "Prophets.png", 4, 4);
            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (oldTestamentTextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 970, 610, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Four columns by ten rows give forty tiles.
            oldTestamentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "OT_Books.png", 4, 10);
            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (newTestamentTextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 802, 604, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Three columns by nine rows give twenty-seven tiles.
            newTestamentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "NT_Books.png", 3, 9);
            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (BookOfMormonTextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 910, 385, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Three columns by five rows give fifteen tiles.
            BookOfMormonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "BM_Books.png", 3, 5);
            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }
    }

    /**
     * Frees the four sequence grids, each only when its texture reports being loaded to hardware.
     */
    private void unloadSequenceGameTextures() {
        if (prophetPicturesTextureRegion != null) {
            if (prophetPicturesTextureRegion.getTexture().isLoadedToHardware()) {
                prophetPicturesTextureRegion.getTexture().unload();
                prophetPicturesTextureRegion = null;
            }
        }

        if (oldTestamentTextureRegion != null) {
            if (oldTestamentTextureRegion.getTexture().isLoadedToHardware()) {
                oldTestamentTextureRegion.getTexture().unload();
                oldTestamentTextureRegion = null;
            }
        }

        if (newTestamentTextureRegion != null) {
            if (newTestamentTextureRegion.getTexture().isLoadedToHardware()) {
                newTestamentTextureRegion.getTexture().unload();
                newTestamentTextureRegion = null;
            }
        }

        if (BookOfMormonTextureRegion != null) {
            if (BookOfMormonTextureRegion.getTexture().isLoadedToHardware()) {
                BookOfMormonTextureRegion.getTexture().unload();
                BookOfMormonTextureRegion = null;
            }
        }
    }
	
	private void unloadSharedGameTextures() {
		if (gameBackgroundTextureRegion != null) {
			if (gameBackgroundTextureRegion.getTexture().isLoadedToHardware()) {
				gameBackgroundTextureRegion.getTexture().unload();
				gameBackgroundTextureRegion = null;
			}

	        if (ButtonTextureRegion != null) {
	            if (ButtonTextureRegion.getTexture().isLoadedToHardware()) {
	                ButtonTextureRegion.getTexture().unload();
	                ButtonTextureRegion = null;
	            }
	        }
        }
	}

    /**
     * Frees the wide button only when its texture is on the hardware, and only then clears the
     * field.
     */
    private void unloadFamousQuotesGameTextures() {
        if (ButtonTextureRegion2 != null) {
            if (ButtonTextureRegion2.getTexture().isLoadedToHardware()) {
                ButtonTextureRegion2.getTexture().unload();
                ButtonTextureRegion2 = null;
            }
        }
    }

    /**
     * Builds the navigation, percent and scroll arrow grids, each in its own small atlas.
     */
    private void loadGameReviewTextures() {
        BuildableBitmapTextureAtlas buildableBitmapTextureAtlas;

        mPreviousAssetBasePath = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

        if (NavButtonTextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 175, 85, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Three columns in one row give three tiles.
            NavButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "new_nav_buttons.png", 3, 1);

            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (PercentButtonTextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 210, 510, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Two columns by five rows give ten tiles.
            PercentButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "percent_btns.png", 2, 5);

            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }

        if (ScrollArrowsTextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 169, 90, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Two columns by one row give two tiles.
            ScrollArrowsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "scroll_arrows.png", 2, 1);

            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }
    }

    /**
     * Frees the three review regions under the same hardware-loaded check as the other texture
     * unloads.
     */
    private void unloadGameReviewTextures() {
        if (NavButtonTextureRegion != null) {
            if (NavButtonTextureRegion.getTexture().isLoadedToHardware()) {
                NavButtonTextureRegion.getTexture().unload();
                NavButtonTextureRegion = null;
            }
        }

        if (PercentButtonTextureRegion != null) {
            if (PercentButtonTextureRegion.getTexture().isLoadedToHardware()) {
                PercentButtonTextureRegion.getTexture().unload();
                PercentButtonTextureRegion = null;
            }
        }

        if (ScrollArrowsTextureRegion != null) {
            if (ScrollArrowsTextureRegion.getTexture().isLoadedToHardware()) {
                ScrollArrowsTextureRegion.getTexture().unload();
                ScrollArrowsTextureRegion = null;
            }
        }
    }

    /**
     * Builds only the continue button, under gfx/game/.
     */
    private void loadGameResultsTextures() {
        BuildableBitmapTextureAtlas buildableBitmapTextureAtlas;

        mPreviousAssetBasePath = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

        if (ContinueButtonTextureRegion == null) {
            buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 530, 102, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Two columns by one row give two tiles from continue_btn_spa.png.
            ContinueButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "continue_btn_spa.png", 2, 1);
            try
            {
                buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
                buildableBitmapTextureAtlas.load();
            }
            catch (final TextureAtlasBuilderException e)
            {
                Debug.e(e);
            }
        }
    }

    /**
     * Frees the continue button only when its texture reports being loaded to hardware.
     */
    private void unloadGameResultsTextures() {
        if (ContinueButtonTextureRegion != null) {
            if (ContinueButtonTextureRegion.getTexture().isLoadedToHardware()) {
                ContinueButtonTextureRegion.getTexture().unload();
                ContinueButtonTextureRegion = null;
            }
        }
    }
	/**
	 * The settings images are read from gfx/ itself, not from a subfolder, so the base path
	 * differs from the other loaders.
	 */
	private void loadSettingsTextures() {
		BuildableBitmapTextureAtlas buildableBitmapTextureAtlas;

		// Options button
		mPreviousAssetBasePath = BitmapTextureAtlasTextureRegionFactory.getAssetBasePath();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		if (optionsButtonTextureRegion == null) {
			buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 144, 80, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Two columns by one row give two tiles in a 144 by 80 atlas.
            optionsButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "options.png", 2, 1);

			try
			{
				buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
				buildableBitmapTextureAtlas.load();
			}
			catch (final TextureAtlasBuilderException e)
			{
				Debug.e(e);
			}
		}

		if (OptionButtonsTextureRegion == null) {
			buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 364, 290, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
            // Two columns by four rows give eight tiles.
            OptionButtonsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buildableBitmapTextureAtlas, context, "Option_btns_spa.png", 2, 4);

			try
			{
				buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
				buildableBitmapTextureAtlas.load();
			}
			catch (final TextureAtlasBuilderException e)
			{
				Debug.e(e);
			}
		}

		// close box
		if (closeBoxTextureRegion == null) {
			buildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 58, 58, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
			// A single untiled region in a 58 by 58 atlas.
			closeBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, "close_icon_48.png");
			try
			{
				buildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 4));
				buildableBitmapTextureAtlas.load();
			}
			catch (final TextureAtlasBuilderException e)
			{
				Debug.e(e);
			}
		}
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(mPreviousAssetBasePath);
	}
	
	/**
	 * Clears the three settings regions under the hardware-loaded check. The fields are shared
	 * with every bundle that loads settings textures.
	 */
	private void unloadSettingsTextures() {
		if (optionsButtonTextureRegion != null) {
			if (optionsButtonTextureRegion.getTexture().isLoadedToHardware()) {
                optionsButtonTextureRegion.getTexture().unload();
                optionsButtonTextureRegion = null;
			}
		}
		if (OptionButtonsTextureRegion != null) {
			if (OptionButtonsTextureRegion.getTexture().isLoadedToHardware()) {
                OptionButtonsTextureRegion.getTexture().unload();
                OptionButtonsTextureRegion = null;
			}
		}
		
		// close box
		if (closeBoxTextureRegion != null) {
			if (closeBoxTextureRegion.getTexture().isLoadedToHardware()) {
                closeBoxTextureRegion.getTexture().unload();
                closeBoxTextureRegion = null;
			}
		}
	}
	
	/**
	 * A failed load is only logged, so clickSound stays null and the next call tries again. The
	 * SoundFactory base path set here is left in place after the method returns.
	 */
	private void loadSounds() {
		SoundFactory.setAssetBasePath("sounds/");
		
		if (clickSound == null) {
			try {
				clickSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "click.mp3");
			} catch (final IOException e) {
				Log.v("Sounds Load", "Exception:" + e.getMessage());
			}
		}
	}
	
	/**
	 * clickSound is shared by the menu, game, review and results bundles, so an unload from any of
	 * them clears it for all of them.
	 */
	private void unloadSounds() {
		if (clickSound != null) {
			if (clickSound.isLoaded()) {
				// The sound is stopped first so that no playback continues after it is
				// released. The field is cleared only when the sound reports itself loaded.
				clickSound.stop();
				clickSound.release();
                clickSound = null;
			}
		}
	}

    /**
     * Each sound has its own try block, so a failure on the first file still lets the second one
     * load.
     */
    private void loadScriptureMasterySounds() {
        SoundFactory.setAssetBasePath("sounds/");

        if (correctAnswer == null) {
            try {
                correctAnswer = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "correct.mp3");
            } catch (final IOException e) {
                Log.v("Sounds Load", "Exception:" + e.getMessage());
            }
        }

        if (wrongAnswer == null) {
            try {
                wrongAnswer = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "wrong.mp3");
            } catch (final IOException e) {
                Log.v("Sounds Load", "Exception:" + e.getMessage());
            }
        }
    }

    /**
     * Stops each sound before releasing it, and clears a field only when its sound reports itself
     * loaded.
     */
    private void unloadScriptureMasterySounds() {
        if (correctAnswer != null) {
            if (correctAnswer.isLoaded()) {
                correctAnswer.stop();
                correctAnswer.release();
                correctAnswer = null;
            }
        }

        if (wrongAnswer != null) {
            if (wrongAnswer.isLoaded()) {
                wrongAnswer.stop();
                wrongAnswer.release();
                wrongAnswer = null;
            }
        }
    }

    /**
     * Loads the same two files into the same fields as the scripture mastery loader. If one of
     * these loaders has already run, this one finds the fields set and creates nothing.
     */
    private void loadFamousQuotesSounds() {
        SoundFactory.setAssetBasePath("sounds/");

        if (correctAnswer == null) {
            try {
                correctAnswer = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "correct.mp3");
            } catch (final IOException e) {
                Log.v("Sounds Load", "Exception:" + e.getMessage());
            }
        }

        if (wrongAnswer == null) {
            try {
                wrongAnswer = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "wrong.mp3");
            } catch (final IOException e) {
                Log.v("Sounds Load", "Exception:" + e.getMessage());
            }
        }
    }

    /**
     * Matches the scripture mastery unload, so either call frees both answer sounds for both
     * games.
     */
    private void unloadFamousQuotesSounds() {
        if (correctAnswer != null) {
            if (correctAnswer.isLoaded()) {
                correctAnswer.stop();
                correctAnswer.release();
                correctAnswer = null;
            }
        }

        if (wrongAnswer != null) {
            if (wrongAnswer.isLoaded()) {
                wrongAnswer.stop();
                wrongAnswer.release();
                wrongAnswer = null;
            }
        }
    }

    /**
     * A failed load is logged and leaves Applause null, so a later call retries it.
     */
    private void loadSequenceSounds() {

        if (Applause == null) {
            try {
                Applause = SoundFactory.createSoundFromAsset(engine.getSoundManager(), context, "applause.mp3");
            } catch (final IOException e) {
                Log.v("Sounds Load", "Exception:" + e.getMessage());
            }
        }
    }

    /**
     * The sound is stopped before it is released, and the field is cleared only when the sound
     * reports itself loaded.
     */
    private void unloadSequenceSounds() {
        if (Applause != null) {
            if (Applause.isLoaded()) {
                Applause.stop();
                Applause.release();
                Applause = null;
            }
        }
    }

    /**
     * Creates the white 32-point font from the bold font file in a 256 by 256 atlas.
     */
    private void loadSpecialFonts() {
        if (fontGeorgia32White == null) {
            // The arguments are the font and texture managers, the atlas width and height,
            // bilinear filtering, the asset manager, the file path, the point size, antialiasing
            // on, and the colour.
            fontGeorgia32White = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 32, true, android.graphics.Color.WHITE);
            // load puts the font's texture and the font into the engine's managers. A font that
            // was only created is not yet ready to draw.
            fontGeorgia32White.load();
        }
    }

    /**
     * Creates the seven general fonts from the same null-check pattern: black at 20, 28 and 32
     * points, yellow at 32, 60 and 72, and a yellow 72-point font from a second file.
     */
    private void loadFonts() {
        if (fontGeorgia20 == null) {
            fontGeorgia20 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 20, true, android.graphics.Color.BLACK);
            fontGeorgia20.load();
        }

		if (fontGeorgia28 == null) {
			fontGeorgia28 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 28, true, android.graphics.Color.BLACK);
			fontGeorgia28.load();
		}
		
		if (fontGeorgia32 == null) {
			fontGeorgia32 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 32, true, android.graphics.Color.BLACK);
			fontGeorgia32.load();
		}
		
		if (fontGeorgia32Yellow == null) {
			fontGeorgia32Yellow = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 32, true, android.graphics.Color.YELLOW);
			fontGeorgia32Yellow.load();
		}

		if (fontGeorgia60Yellow == null) {
			fontGeorgia60Yellow = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 60, true, android.graphics.Color.YELLOW);
			fontGeorgia60Yellow.load();
		}
		
		if (fontGeorgia72Yellow == null) {
			fontGeorgia72Yellow = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 72, true, android.graphics.Color.YELLOW);
			fontGeorgia72Yellow.load();
		}
		
		if (fontLCallig72Yellow == null) {
			// This font gets a 700 by 256 atlas, while the other six here use 256 by 256.
			fontLCallig72Yellow = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 700, 256, TextureOptions.BILINEAR, assetManager, "fonts/LCALLIG.TTF", 72, true, android.graphics.Color.YELLOW);
			fontLCallig72Yellow.load();
		}
	}

    /**
     * Fills two fields that loadFonts also fills, but with a 700-wide atlas. Loading the menu
     * fonts first means these larger atlases are never created.
     */
    private void loadGameResultsFonts() {
        if (fontGeorgia32Yellow == null) {
            fontGeorgia32Yellow = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 700, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 32, true, android.graphics.Color.YELLOW);
            fontGeorgia32Yellow.load();
        }

        if (fontGeorgia72Yellow == null) {
            fontGeorgia72Yellow = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 700, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 72, true, android.graphics.Color.YELLOW);
            fontGeorgia72Yellow.load();
        }
    }

    /**
     * Creates the scripture mastery game's two black fonts in fields of their own.
     */
    private void loadScriptureMasteryGameFonts() {
        if (ScrMas_fontGeorgia20 == null) {
            ScrMas_fontGeorgia20 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 20, true, android.graphics.Color.BLACK);
            ScrMas_fontGeorgia20.load();
        }

        if (ScrMas_fontGeorgia32 == null) {
            // The 32-point font gets a 512 by 256 atlas, while the 20-point font gets 256 by 256.
            ScrMas_fontGeorgia32 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 512, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 32, true, android.graphics.Color.BLACK);
            ScrMas_fontGeorgia32.load();
        }
    }

    /**
     * Unlike the texture unloads, fonts are unloaded without checking any loaded state, and their
     * fields are always cleared.
     */
    private void unloadScriptureMasteryGameFonts() {
        if (ScrMas_fontGeorgia20 != null) {
            ScrMas_fontGeorgia20.unload();
            ScrMas_fontGeorgia20 = null;
        }

        if (ScrMas_fontGeorgia32 != null) {
            ScrMas_fontGeorgia32.unload();
            ScrMas_fontGeorgia32 = null;
        }
    }

    /**
     * Creates the famous quotes fonts with the same settings as the scripture mastery ones, but in
     * separate fields.
     */
    private void loadFamousQuotesGameFonts() {
        if (FamQuo_fontGeorgia20 == null) {
            FamQuo_fontGeorgia20 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 20, true, android.graphics.Color.BLACK);
            FamQuo_fontGeorgia20.load();
        }

        if (FamQuo_fontGeorgia32 == null) {
            FamQuo_fontGeorgia32 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 32, true, android.graphics.Color.BLACK);
            FamQuo_fontGeorgia32.load();
        }
    }

    /**
     * Clears only the famous quotes fonts. The other games' fonts are untouched.
     */
    private void unloadFamousQuotesGameFonts() {
        if (FamQuo_fontGeorgia20 != null) {
            FamQuo_fontGeorgia20.unload();
            FamQuo_fontGeorgia20 = null;
        }

        if (FamQuo_fontGeorgia32 != null) {
            FamQuo_fontGeorgia32.unload();
            FamQuo_fontGeorgia32 = null;
        }
    }

    /**
     * fontGeorgia20 and fontGeorgia32 are the same fields loadFonts fills, so if a menu bundle ran
     * first they are reused here. fontGeorgia26 is created only here.
     */
    private void loadGameReviewFonts() {
        if (fontGeorgia20 == null) {
            fontGeorgia20 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 20, true, android.graphics.Color.BLACK);
            fontGeorgia20.load();
        }

        if (fontGeorgia26 == null) {
            fontGeorgia26 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 26, true, android.graphics.Color.BLUE);
            fontGeorgia26.load();
        }

        if (fontGeorgia32 == null) {
            fontGeorgia32 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 32, true, android.graphics.Color.BLACK);
            fontGeorgia32.load();
        }
    }

    /**
     * Both sequence fonts are yellow. The 32-point font gets a 700 by 256 atlas.
     */
    private void loadSequenceGameFonts() {
        if (Seq_fontGeorgia20 == null) {
            Seq_fontGeorgia20 = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 20, true, android.graphics.Color.YELLOW);
            Seq_fontGeorgia20.load();
        }

        if (Seq_fontGeorgia32Yellow == null) {
            Seq_fontGeorgia32Yellow = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 700, 256, TextureOptions.BILINEAR, assetManager, "fonts/georgiab.ttf", 32, true, android.graphics.Color.YELLOW);
            Seq_fontGeorgia32Yellow.load();
        }
    }

	/**
	 * Clears the seven general fonts. This includes the fields shared with the results and review
	 * loaders.
	 */
	private void unloadFonts() {
		if (fontGeorgia20 != null) {
			fontGeorgia20.unload();
			fontGeorgia20 = null;
		}
		
		if (fontGeorgia28 != null) {
			fontGeorgia28.unload();
			fontGeorgia28 = null;
		}
		
		if (fontGeorgia32 != null) {
			fontGeorgia32.unload();
			fontGeorgia32 = null;
		}
		
		if (fontGeorgia32Yellow != null) {
			fontGeorgia32Yellow.unload();
			fontGeorgia32Yellow = null;
		}
		
		if (fontGeorgia60Yellow != null) {
			fontGeorgia60Yellow.unload();
			fontGeorgia60Yellow = null;
		}
		
		if (fontGeorgia72Yellow != null) {
			fontGeorgia72Yellow.unload();
			fontGeorgia72Yellow = null;
		}
		
		if (fontLCallig72Yellow != null) {
			fontLCallig72Yellow.unload();
			fontLCallig72Yellow = null;
		}
	}

    /**
     * Clears two fields that loadFonts also fills. After this call the menu screens need a load
     * bundle again before using them.
     */
    private void unloadGameResultsFonts() {
        if (fontGeorgia32Yellow != null) {
            fontGeorgia32Yellow.unload();
            fontGeorgia32Yellow = null;
        }

        if (fontGeorgia72Yellow != null) {
            fontGeorgia72Yellow.unload();
            fontGeorgia72Yellow = null;
        }
    }

    /**
     * Clears fontGeorgia20 and fontGeorgia32 too, which are shared with the general menu fonts, as
     * well as the blue 26-point font.
     */
    private void unloadGameReviewFonts() {
        if (fontGeorgia20 != null) {
            fontGeorgia20.unload();
            fontGeorgia20 = null;
        }

        if (fontGeorgia26 != null) {
            fontGeorgia26.unload();
            fontGeorgia26 = null;
        }

        if (fontGeorgia32 != null) {
            fontGeorgia32.unload();
            fontGeorgia32 = null;
        }
    }

    /**
     * Clears only the two sequence fonts, calling unload without a loaded-state check.
     */
    private void unloadSequenceGameFonts() {
        if (Seq_fontGeorgia20 != null) {
            Seq_fontGeorgia20.unload();
            Seq_fontGeorgia20 = null;
        }

        if (Seq_fontGeorgia32Yellow != null) {
            Seq_fontGeorgia32Yellow.unload();
            Seq_fontGeorgia32Yellow = null;
        }
    }
}
