{
  "Maps": {
    "Map1": {
      "Title": "Eclipse path map",
      "URL": "https://www.synevex.edu/files/mobile-apps/total-solar-eclipse/maps/path.html",
      "Default": "Yes",
      "Thumbnail_image_URL": "https://www.synevex.edu/files/mobile-apps/total-solar-eclipse/img/map1.png",
      "Description": "The band of totality and its centre line."
    },
    "Map2": {
      "Title": "Weather outlook map",
      "URL": "https://www.synevex.edu/files/mobile-apps/total-solar-eclipse/maps/weather.html",
      "Default": "No",
      "Thumbnail_image_URL": "https://www.synevex.edu/files/mobile-apps/total-solar-eclipse/img/map2.png",
      "Description": "Expected cloud cover along the path."
    },
    "Map3": {
      "Title": "Local times map",
      "URL": "https://www.synevex.edu/files/mobile-apps/total-solar-eclipse/maps/times.html",
      "Default": "No",
      "Thumbnail_image_URL": "https://www.synevex.edu/files/mobile-apps/total-solar-eclipse/img/map3.png",
      "Description": "When totality begins at each place."
    }
  }
}
